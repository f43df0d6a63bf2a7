// Stand-in for the Google Analytics (v4) tracking service runtime (play-services-analytics
// internals, not served):
// what watches the connection to the analytics service for its client.
package tracking

import android.util.Log

class ServiceConnectionWatcher(val client: Client) {
    class Client(private val backend: Backend) {
        @Volatile
        var service: AnalyticsService? = null

        fun isConnected(): Boolean = service != null

        fun onConnected() {
        }

        fun backend(): Backend = backend

        fun log(level: Int, message: String, arg1: Any?, arg2: Any?, arg3: Any?) {
            Log.println(level, "GAv4", listOfNotNull(message, arg1, arg2, arg3).joinToString(" "))
        }
    }

    class Backend(val dispatcher: Any)
}
