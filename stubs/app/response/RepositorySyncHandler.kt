// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the handler that syncs the repositories from responses.
package app.response

class RepositorySyncHandler(val eventRepository: Any, val recordRepository: Any, val requestHelper: Any)
