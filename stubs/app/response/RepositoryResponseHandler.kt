// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the handler that records responses in the repositories.
package app.response

class RepositoryResponseHandler(val eventRepository: Any, val recordRepository: Any, val requestHelper: Any)
