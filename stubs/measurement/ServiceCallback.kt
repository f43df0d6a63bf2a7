// Stand-in for Google Analytics for Firebase's service callback (play-services-measurement
// internals, not callable): told when the service has handled an event.
package measurement

fun interface ServiceCallback {
    fun onHandled(eventName: String)
}
