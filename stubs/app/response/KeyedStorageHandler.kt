// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the handler that keeps one response value under a key.
package app.response

class KeyedStorageHandler(val key: String, val storage: Any, val requestHelper: Any)
