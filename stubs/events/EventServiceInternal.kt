// Stand-in for the Emarsys SDK's event service (com.emarsys:emarsys-sdk, not served): it tracks a
// named event with its attributes and tells the listener, if any, when the request completes.
package events

interface EventServiceInternal {
    fun track(eventName: String, attributes: Map<String, String>?, completionListener: ((Throwable?) -> Unit)?)

    fun trackEvent(eventName: String, attributes: Map<*, *>?)

    /** Tracks an event of the SDK's own (such as "app:start"), as track does for the app's. */
    fun trackInternalCustomEventAsync(eventName: String, attributes: Map<String, String>?, completionListener: ((Throwable?) -> Unit)?)
}
