// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// the install referrer kept until a campaign event can be logged for it; the cache runs out after
// a day.
package measurement

class DeferredReferrer(val runtime: MeasurementRuntime) {
    @Volatile
    var pendingCheck = false

    fun hasPendingCheck(): Boolean = pendingCheck

    fun isCacheExpired(): Boolean {
        val stamp = runtime.prefs.referrerTimestamp.get()
        return stamp <= 0L || System.currentTimeMillis() - stamp > 86_400_000L
    }
}
