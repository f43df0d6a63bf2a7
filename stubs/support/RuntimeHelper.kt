// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): its runtime helper, which knows the log
// target of the SDK and the method that called it.
package support

class RuntimeHelper(private val logTarget: Any?) {
    fun logTarget(): Any? = logTarget

    companion object {
        @Volatile
        private var current: RuntimeHelper? = null

        fun set(helper: RuntimeHelper) {
            current = helper
        }

        fun instance(): RuntimeHelper = current ?: throw IllegalStateException("RuntimeHelper has to be setup first!")

        /** The name of the method that called the caller of this one. */
        fun getCallerMethodName(): String = Throwable().stackTrace.getOrNull(2)?.methodName ?: "unknown"
    }
}
