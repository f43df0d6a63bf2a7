/*
 * Sets or clears the customer ID across every registered analytics tracker and Crashlytics in one
 * call.
 */
package app.usecase

import app.analytics.AnalyticsTracker
import com.google.firebase.crashlytics.FirebaseCrashlytics

class UpdateCustomerIdOnAnalytics(
    private val trackers: ArrayList<AnalyticsTracker>,
    private val firebaseCrashlytics: FirebaseCrashlytics,
) {
    fun updateCustomerId(customerId: String?) {
        // Only null takes the clearing path, so an empty string is still set as an ID.
        if (customerId != null) {
            trackers.forEach { tracker ->
                tracker.setUserId(customerId)
            }
            firebaseCrashlytics.setUserId(customerId)
        } else {
            trackers.forEach { tracker ->
                tracker.clearUserId()
            }
            // Crashlytics is reset with an empty string, while the trackers use their own
            // clearUserId.
            firebaseCrashlytics.setUserId("")
        }
    }
}
