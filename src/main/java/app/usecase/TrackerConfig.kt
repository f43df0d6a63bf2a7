package app.usecase

import app.analytics.AnalyticsTracker
import java.util.ArrayList

/**
 * Pairs the tracker list with the last-product callback; no behavior of its own.
 */
class TrackerConfig(
    val trackers: ArrayList<AnalyticsTracker>,
    val setLastProduct: PreferencesRepositoryHolder
)
