// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the handler that syncs responses into the primary store.
package app.store

class StoreSyncHandler(val store: Any, val mapper: Any)
