// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the current logging configuration; logging
// is on while one is set.
package settings

class LoggingConfig(val level: Int) {
    object Current {
        @Volatile
        var value: LoggingConfig? = null
    }
}
