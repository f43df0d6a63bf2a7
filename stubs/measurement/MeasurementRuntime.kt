// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, obfuscated and not callable):
// the runtime that holds its parts, and the checks that a part is there and started.
package measurement

class MeasurementRuntime(
    val scheduler: Scheduler,
    val prefs: MeasurementPrefs,
    val logger: MeasurementLogger
) {
    lateinit var recorder: EventRecorder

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
