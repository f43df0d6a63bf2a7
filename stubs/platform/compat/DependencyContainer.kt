// Stand-in for the Emarsys SDK's dependency container (com.emarsys:emarsys-sdk, not served): the
// holder that its setup fills and the services its parts read.
package platform.compat

interface DependencyContainer {
    fun primaryService(): Any
    fun secondaryService(): Any
    fun tertiaryService(): Any
    fun quaternaryService(): Any
    fun geofenceTriggerStore(): TriggerStore

    /** Keeps the geofence triggers until they are sent. */
    fun interface TriggerStore {
        fun store(triggers: List<app.event.TriggeredGeofence>)
    }

    object Holder {
        @Volatile
        @JvmStatic
        var instance: DependencyContainer? = null
    }
}
