// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// what turns measurement on or off, and whether that setting is kept.
package measurement

class MeasurementManager {
    @Volatile
    var enabled: Boolean? = null

    @Volatile
    var persisted = false

    fun setMeasurementEnabled(enabled: Boolean?, persist: Boolean) {
        this.enabled = enabled
        persisted = persist
    }
}
