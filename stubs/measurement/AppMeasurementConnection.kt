// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// the connection to the measurement service: the bound service (null while not connected) and
// the events queued until it is.
package measurement

import java.util.concurrent.ConcurrentLinkedQueue

class AppMeasurementConnection(@JvmField val host: Any?) {
    @JvmField
    @Volatile
    var service: IMeasurementService? = null

    val queue = ConcurrentLinkedQueue<MeasurementEvent>()

    @Volatile
    var reconnectScheduled = false

    fun isConnected(): Boolean = service != null

    fun flushQueue() {
        val s = service ?: return
        while (true) {
            s.send(queue.poll() ?: break)
        }
    }

    fun unbindService() {
        service = null
    }

    fun scheduleReconnect() {
        reconnectScheduled = true
    }
}
