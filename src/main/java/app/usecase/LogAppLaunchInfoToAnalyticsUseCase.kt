/*
 * Measures the time from process start to this call and reports it, in seconds, to every tracker
 * in the list.
 */
package app.usecase

import android.os.Process
import android.os.SystemClock
import app.analytics.AnalyticsTracker

/**
 * Holds the tracker list (shared, not copied) and logs the app launch to it.
 */
class LogAppLaunchInfoToAnalyticsUseCase constructor(
    val trackers: ArrayList<AnalyticsTracker>,
) {
    /**
     * Logs how long the app took from the start of its process to this call.
     */
    operator fun invoke() {
        // Both clocks count milliseconds since boot, and dividing by 1000.0 keeps the fraction, so
        // 2500 ms gives 2.5.
        val loadingTimeSeconds = (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()) / 1000.0
        trackers.forEach { it.logLaunchAppInfo(loadingTimeSeconds) }
    }
}
