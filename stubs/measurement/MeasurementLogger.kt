// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// its log, by level, to the platform log.
package measurement

import android.util.Log

class MeasurementLogger {
    val warning = Level(Log.WARN)
    val error = Level(Log.ERROR)
    val info = Level(Log.INFO)
    val verbose = Level(Log.VERBOSE)

    class Level(private val priority: Int) {
        fun log(message: String) {
            Log.println(priority, "FA", message)
        }

        fun logValue(value: Any?, message: String) {
            Log.println(priority, "FA", "$message: $value")
        }

        fun logValues(first: Any?, second: Any?, message: String) {
            Log.println(priority, "FA", "$message: $first, $second")
        }
    }
}
