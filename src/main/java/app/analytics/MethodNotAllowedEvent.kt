/*
 * Records a call to a method that is not allowed, naming the class by its simple name and the
 * method, with optional parameters nested as one attribute.
 */
package app.analytics

internal class MethodNotAllowedEvent(
    klass: Class<*>,
    methodName: String,
    parameters: Map<String, Any?>?
) : AnalyticsEvent {

    override val eventName: String = EVENT_NAME
    override val attributes = mutableMapOf<String, Any?>(
        ATTRIBUTE_CLASS_NAME to klass.simpleName,
        ATTRIBUTE_METHOD_NAME to methodName
    ).apply {
        // Only null is skipped here, so an empty parameters map is still stored, unlike in
        // AppEventLog.
        if (parameters != null) {
            put(ATTRIBUTE_PARAMETERS, parameters)
        }
    }

    companion object {
        private const val EVENT_NAME = "log_method_not_allowed"
        private const val ATTRIBUTE_CLASS_NAME = "className"
        private const val ATTRIBUTE_METHOD_NAME = "methodName"
        private const val ATTRIBUTE_PARAMETERS = "parameters"
    }
}
