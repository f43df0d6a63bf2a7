// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// a named flag with its default, and the flags the tasks read.
package measurement

class Flag(val name: String, val default: Boolean)

object Flags {
    @JvmField
    val serviceFlag = Flag("measurement.service_client.enabled", true)

    @JvmField
    val sessionIdFlag = Flag("measurement.session_id.enabled", true)
}
