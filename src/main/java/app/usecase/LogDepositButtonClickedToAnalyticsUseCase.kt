/*
 * Holds an ArrayList of AnalyticsTracker as trackers and declares no methods.
 */
package app.usecase

import app.analytics.AnalyticsTracker

class LogDepositButtonClickedToAnalyticsUseCase(val trackers : ArrayList<AnalyticsTracker>)
