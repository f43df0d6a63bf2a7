// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the handler that saves responses in the primary store.
package app.store

class StoreHandler(val store: Any, val mapper: Any)
