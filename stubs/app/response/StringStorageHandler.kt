// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the handler that keeps a response string.
package app.response

class StringStorageHandler(val storage: Any, val requestHelper: Any)
