/*
 * Holds an ArrayList of AnalyticsTracker, imported as java.util.ArrayList, and declares no
 * methods.
 */
package app.usecase

import app.analytics.AnalyticsTracker
import java.util.ArrayList

class LogScreenViewUseCase(val trackers: ArrayList<AnalyticsTracker>)
