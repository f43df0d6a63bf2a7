// Stand-in for the Emarsys SDK's app session (com.emarsys:emarsys-sdk, not served): one
// foreground stay of the app, from when it started.
package app.session

class Session(val startedAtMillis: Long = System.currentTimeMillis())
