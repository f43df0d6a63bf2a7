// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the listener told when its in-app message
// page has loaded.
package app.webview

fun interface WebClientConfig {
    fun onMessageLoaded()
}
