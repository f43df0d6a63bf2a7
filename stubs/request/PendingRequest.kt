// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): a request waiting for its response,
// known by its id.
package request

class PendingRequest(val id: String)
