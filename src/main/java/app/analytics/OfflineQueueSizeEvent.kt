/*
 * Reports an offline queue size as a single-attribute event; the size is stored as given, with no
 * range check.
 */
package app.analytics

internal class OfflineQueueSizeEvent(queueSize: Int) : AnalyticsEvent {

    override val eventName: String = EVENT_NAME
    override val attributes: Map<String, Any?> = mapOf(
        ATTRIBUTE_QUEUE_SIZE to queueSize
    )

    companion object {
        private const val EVENT_NAME = "log_offline_queue_size"
        private const val ATTRIBUTE_QUEUE_SIZE = "queueSize"
    }
}
