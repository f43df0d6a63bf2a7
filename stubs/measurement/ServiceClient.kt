// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// the client of the measurement service, with the bound service (null while not connected) and
// the time it was last used.
package measurement

class ServiceClient(val host: Any?) {
    @Volatile
    var service: Service? = null

    @Volatile
    var lastUsedMillis = 0L

    fun touch() {
        lastUsedMillis = System.currentTimeMillis()
    }

    /** Sends the given event, if there is one, to the service. */
    fun sendPending(service: Service, event: Any?, config: AppConfig?) {
        if (event != null) service.send(event, config)
    }

    interface Service {
        fun sendConsent(config: AppConfig?)
        fun resetData(config: AppConfig?)
        fun appLaunched(config: AppConfig?)
        fun send(event: Any, config: AppConfig?)
    }
}
