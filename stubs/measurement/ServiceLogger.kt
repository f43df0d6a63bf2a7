// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// its log by level, as the service connection writes it.
package measurement

import android.util.Log

class ServiceLogger {
    @JvmField
    val error = Level(Log.ERROR)

    @JvmField
    val info = Level(Log.INFO)

    class Level(private val priority: Int) {
        fun log(message: String) {
            Log.println(priority, "FA", message)
        }

        fun log(e: Throwable, message: String) {
            Log.println(priority, "FA", message + ": " + e)
        }
    }
}
