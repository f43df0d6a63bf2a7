// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the holder of its logger as the web-view
// loader reads it.
package app.logging

class LoggerHolder(private val logger: Any?) {
    fun logger(): Any? = logger

    companion object {
        @Volatile
        private var current = LoggerHolder(null)

        fun set(holder: LoggerHolder) {
            current = holder
        }

        fun instance(): LoggerHolder = current
    }
}
