/*
 * Dispatches messages on the given thread's looper and catches any Exception a message throws. It
 * wraps that exception in a crash event and logs it only when a crash reporter instance exists.
 */
package app.logging

import app.analytics.CrashEvent
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import eventlog.logEvent
import reporting.CrashReporter
import services.AppServices

class LoggingHandler(thread: HandlerThread) : Handler(thread.looper) {

    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (e: Exception) {
            // The exception is swallowed either way, so later messages on this looper are still
            // handled.
            val event = CrashEvent(null, e)
            // Only report once the crash reporter has been set up
            if (CrashReporter.Holder.instance != null) {
                logEvent(AppServices.get().loggingScope(), 5, event)
            }
        }
    }
}
