// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the handler that keeps the token of a response.
package app.response

class StorageResponseHandler(val storage: Any, val requestHelper: Any)
