// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, obfuscated and not callable):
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

    interface Service {
        fun sendConsent(config: AppConfig?)
        fun resetData(config: AppConfig?)
    }
}
