// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// what answers a caller waiting on whether measurement is enabled.
package measurement

class EventDispatcher {
    fun dispatch(receiver: BundleReceiver?, enabled: Boolean) {
        val bundle = android.os.Bundle()
        bundle.putBoolean("r", enabled)
        receiver?.send(bundle)
    }
}
