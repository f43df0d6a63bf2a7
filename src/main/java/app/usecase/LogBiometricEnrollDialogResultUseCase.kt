/*
 * Keeps the mutable ArrayList of AnalyticsTracker it is given and declares no methods.
 */
package app.usecase

import app.analytics.AnalyticsTracker

class LogBiometricEnrollDialogResultUseCase constructor(
    val trackers: ArrayList<AnalyticsTracker>,
)
