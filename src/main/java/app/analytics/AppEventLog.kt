/*
 * Wraps a caller-chosen event name and optional string attributes as one fixed-name event, with
 * the caller's map nested under a single attribute key.
 */
package app.analytics

internal class AppEventLog(
    name: String,
    map: Map<String, String>?
) : AnalyticsEvent {
    override val eventName: String = EVENT_NAME
    override val attributes: MutableMap<String, Any?> = mutableMapOf<String, Any?>(
        ATTRIBUTE_EVENT_NAME to name
    ).apply {
        // A null or empty map adds no attributes key, so the event then carries only the name.
        if (!map.isNullOrEmpty()) {
            put(ATTRIBUTE_EVENT_ATTRIBUTES, map)
        }
    }

    companion object {
        private const val EVENT_NAME = "log_app_event"
        private const val ATTRIBUTE_EVENT_NAME = "eventName"
        private const val ATTRIBUTE_EVENT_ATTRIBUTES = "eventAttributes"
    }
}
