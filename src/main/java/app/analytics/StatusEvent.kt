/*
 * Builds a status event from a class, method name and optional parameter and status maps, each
 * nested whole as one attribute value.
 */
package app.analytics

internal class StatusEvent(
    klass: Class<*>,
    methodName: String,
    parameters: Map<String, Any?>?,
    status: Map<String, Any?>?
) : AnalyticsEvent {

    override val eventName: String = EVENT_NAME
    override val attributes = mutableMapOf<String, Any?>(
        ATTRIBUTE_CLASS_NAME to klass.simpleName,
        ATTRIBUTE_METHOD_NAME to methodName
    ).apply {
        // Each optional map is added only when non-null, so readers must allow the parameters or
        // status key to be missing; empty maps are kept.
        if (parameters != null) {
            put(ATTRIBUTE_PARAMETERS, parameters)
        }

        if (status != null) {
            put(ATTRIBUTE_STATUS, status)
        }
    }

    companion object {
        private const val EVENT_NAME = "log_status"
        private const val ATTRIBUTE_CLASS_NAME = "className"
        private const val ATTRIBUTE_METHOD_NAME = "methodName"
        private const val ATTRIBUTE_PARAMETERS = "parameters"
        private const val ATTRIBUTE_STATUS = "status"
    }
}
