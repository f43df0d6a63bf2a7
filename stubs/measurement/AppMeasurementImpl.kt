// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// the measurement instance, with its log, its event dispatcher and whether data collection is on
// (null until set).
package measurement

class AppMeasurementImpl(@JvmField val logger: ServiceLogger, @JvmField val eventDispatcher: EventDispatcher) {
    @JvmField
    @Volatile
    var dataCollectionEnabled: Boolean? = null

    companion object {
        @JvmStatic
        fun checkInitialized(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }

        @JvmStatic
        fun checkComponent(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }
    }
}
