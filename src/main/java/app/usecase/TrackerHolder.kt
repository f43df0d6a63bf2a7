package app.usecase

import app.analytics.AnalyticsTracker

/**
 * Holds the tracker list, which stays a mutable ArrayList for holders.
 */
class TrackerHolder(val trackers : ArrayList<AnalyticsTracker>)
