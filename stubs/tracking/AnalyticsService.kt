// Stand-in for the Google Analytics (v4) tracking service runtime (play-services-analytics
// internals, not served):
// the bound analytics service.
package tracking

fun interface AnalyticsService {
    fun sendHit(hit: Map<String, String>)
}
