package app.usecase

import app.analytics2.AnalyticsTracker

/**
 * Only holds the tracker list; the list is shared, not copied.
 */
class AnalyticsTrackersHolder constructor(
    val trackers: ArrayList<AnalyticsTracker>,
)
