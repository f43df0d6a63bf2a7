// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): its logger, which writes log events
// (crashes, status calls) to a sink at a log level (android.util.Log priorities, 5 = WARN). A
// target that is not a [Sink] means the platform log.
package logging

import android.util.Log
import app.analytics.AnalyticsEvent

object EventLogger {
    private const val TAG = "EventLogger"

    fun interface Sink {
        fun write(level: Int, event: Any)
    }

    @JvmStatic
    fun log(target: Any?, level: Int, event: Any) {
        if (target is Sink) {
            target.write(level, event)
        } else {
            val text = if (event is AnalyticsEvent) event.eventName + " " + event.attributes else event.toString()
            Log.println(level, TAG, text)
        }
    }

    /** The logger that status calls are reported to, at INFO; persist is kept for the sink. */
    object Default {
        @Volatile
        var sink: Sink? = null

        fun report(event: Any, persist: Boolean) {
            log(sink, Log.INFO, event)
        }
    }
}
