/*
 * Forwards one biometric login result to every analytics tracker in the list it was given.
 */
package app.usecase

import app.analytics.AnalyticsTracker
import app.analytics.LoginResult

class LogBiometricLoginResultToAnalyticsUseCase(val trackers : ArrayList<AnalyticsTracker>) {

    /**
     * Calls each tracker in list order; an exception from one tracker skips the rest.
     */
    fun dispatch(result : LoginResult) {
        for (tracker in trackers) {
            tracker.logBiometricLogin(result)
        }
    }
}
