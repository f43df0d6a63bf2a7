// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// the runtime that holds its parts, and the checks that a part is there and started.
package measurement

class MeasurementRuntime(
    val scheduler: Scheduler,
    val prefs: MeasurementPrefs,
    val logger: MeasurementLogger
) {
    lateinit var recorder: EventRecorder

    val sessionManager = SessionManager(this)

    val utils = Utils()

    private val localStore = LocalStore()

    fun localStore(): LocalStore = localStore

    /** Keeps the sessions of the runtime it belongs to. */
    class SessionManager(val host: MeasurementRuntime)

    /** Hands values to callers waiting in other processes. */
    class Utils {
        fun deliverLong(receiver: BundleReceiver?, value: Long) {
            val bundle = android.os.Bundle()
            bundle.putLong("r", value)
            receiver?.send(bundle)
        }
    }

    /** The events kept on the device until the service has them. */
    class LocalStore {
        val pending = java.util.concurrent.ConcurrentLinkedQueue<Any>()

        fun reset() {
            pending.clear()
        }
    }

    val config = Config()

    private val identity = Identity()

    fun identity(): Identity = identity

    /** The app's measurement identity: its app id and the messaging token last seen. */
    class Identity {
        @Volatile
        var appId: String? = null

        @Volatile
        var token: String? = null

        @Volatile
        var generation = 0

        fun appId(): String? = appId

        /** Drops what was derived from the old identity, so it is read again. */
        fun invalidate() {
            generation++
        }
    }

    /** Per-app flag settings; a flag not set for an app has its default. */
    class Config {
        private val overrides = java.util.concurrent.ConcurrentHashMap<String, Boolean>()

        fun set(appId: String, flag: Flag, enabled: Boolean) {
            overrides[appId + "/" + flag.name] = enabled
        }

        fun isEnabled(appId: String?, flag: Flag): Boolean =
            overrides[appId + "/" + flag.name] ?: flag.default
    }

    class Scheduler {
        @Volatile
        var worker: Thread? = null

        /** Fails unless called on the measurement worker thread. */
        fun checkOnWorker() {
            check(worker == null || Thread.currentThread() === worker) { "Call expected from worker thread" }
        }
    }

    companion object {
        @JvmStatic
        fun requireComponent(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }

        @JvmStatic
        fun requireStore(store: Any?) {
            if (store == null) throw IllegalStateException("Component not created")
        }

        @JvmStatic
        fun requireService(service: Any?) {
            if (service == null) throw IllegalStateException("Component not created")
        }
    }
}
