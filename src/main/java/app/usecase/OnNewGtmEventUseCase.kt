/*
 * Holds the trackers together with a SetLastProductUseCase and declares no methods of its own.
 */
package app.usecase

import app.analytics.AnalyticsTracker
import java.util.ArrayList

class OnNewGtmEventUseCase(
    val trackers: ArrayList<AnalyticsTracker>,
    val setLastProduct: SetLastProductUseCase
)
