// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the logging configuration as the web-view
// loader reads it; reporting is on while a reporter is set.
package app.logging

class LoggerConfig {
    @Volatile
    var reporter: Any? = null

    companion object {
        val instance = LoggerConfig()
    }
}
