/*
 * Turns a throwable into a crash event whose attributes hold its class name, message, optional
 * extra text and stack trace lines as strings.
 */
package app.analytics

internal class CrashEvent(
    additionalInformation: String?,
    val throwable: Throwable?
) : AnalyticsEvent {

    override val eventName: String = EVENT_NAME
    /**
     * A null throwable gives an empty map even when additional information is given; otherwise
     * filterValues drops null entries, such as a missing message, so keys can be absent.
     */
    override val attributes = throwable?.let { throwableNonNull ->
        mapOf(
            ATTRIBUTE_EXCEPTION to throwableNonNull.javaClass.name,
            ATTRIBUTE_REASON to throwableNonNull.message,
            ATTRIBUTE_ADDITIONAL_INFORMATION to additionalInformation,
            ATTRIBUTE_STACK_TRACE to throwableNonNull.stackTrace.map { it.toString() }
        ).filterValues { it != null }
    } ?: emptyMap()

    companion object {
        private const val EVENT_NAME = "log_crash"
        private const val ATTRIBUTE_EXCEPTION = "exception"
        private const val ATTRIBUTE_REASON = "reason"
        private const val ATTRIBUTE_ADDITIONAL_INFORMATION = "additionalInformation"
        private const val ATTRIBUTE_STACK_TRACE = "stackTrace"
    }
}
