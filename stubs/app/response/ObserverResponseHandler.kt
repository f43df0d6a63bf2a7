// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the handler that tells the app-lifecycle watcher about responses.
package app.response

class ObserverResponseHandler(val watcher: Any, val eventRepository: Any, val eventTracker: Any, val timeSource: Any, val sdkHandler: Any)
