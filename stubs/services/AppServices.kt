// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): its services as the logging handler reads
// them: the scope that its log events are written to.
package services

class AppServices(private val loggingScope: Any?) {
    fun loggingScope(): Any? = loggingScope

    companion object {
        @Volatile
        private var current = AppServices(null)

        fun set(services: AppServices) {
            current = services
        }

        fun get(): AppServices = current
    }
}
