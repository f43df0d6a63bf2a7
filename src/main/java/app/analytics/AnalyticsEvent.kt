/*
 * Contract every analytics event here meets: a fixed event name plus an attribute map.
 */
package app.analytics

internal interface AnalyticsEvent {
    val eventName: String
    val attributes: Map<String, Any?>
}
