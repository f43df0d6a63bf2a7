// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// the recorder of analytics events, with its deferred install referrer.
package measurement

import android.os.Bundle

open class EventRecorder(val host: Any?, val deferredReferrer: DeferredReferrer) {
    private val logged = ArrayList<Triple<String, String, Bundle>>()

    fun logEvent(origin: String, name: String, params: Bundle) {
        synchronized(logged) { logged.add(Triple(origin, name, params)) }
    }
}
