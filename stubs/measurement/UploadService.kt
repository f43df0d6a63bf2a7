// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// the service part that uploads the queued bundles, one batch at a time, and keeps its upload state.
package measurement

import com.google.android.gms.common.util.Clock
import com.google.android.gms.common.util.DefaultClock

class UploadService(
    val runtime: MeasurementRuntime,
    val store: UploadStore,
    val prefs: MeasurementPrefs,
    val network: NetworkState,
    private val transport: (ByteArray, NetworkUploadListener) -> Unit,
    private val listenerFactory: (UploadService) -> NetworkUploadListener
) {
    /** The rowids of the batch on its way, taken by the listener when the upload ends. */
    var uploadingRowIds: List<Long>? = null

    /** Rowids whose failed delete is tolerated when their batch is handled. */
    var retryRowIds: List<Long>? = null

    /** When the next upload may start; -1 when it is not set. */
    var nextUploadAttempt = -1L

    /** The elapsed-realtime when uploads were disabled after a database error; 0 when enabled. */
    var uploadDisabledAt = 0L

    @Volatile
    var uploading = false

    private val pendingTasks = ArrayList<Runnable>()

    fun scheduler(): MeasurementRuntime.Scheduler = runtime.scheduler

    fun logger(): MeasurementLogger = runtime.logger

    fun clock(): Clock = DefaultClock.getInstance()

    fun checkInitialized() {
        store.checkInitialized()
    }

    fun hasMoreToUpload(): Boolean = store.hasQueued()

    /** Sends the next batch of queued bundles, unless one is on its way or uploads are disabled. */
    fun uploadData() {
        scheduler().checkOnWorker()
        if (uploading || uploadDisabledAt != 0L || !network.isConnected()) return
        val batch = store.nextBatch(BATCH_SIZE)
        if (batch.isEmpty()) return
        uploading = true
        uploadingRowIds = ArrayList(batch.map { it.first })
        val body = java.io.ByteArrayOutputStream()
        for ((_, data) in batch) body.write(data)
        transport(body.toByteArray(), listenerFactory(this))
    }

    /** Sets when the next upload runs: now while bundles wait and the network is there, else not at all. */
    fun updateUploadAlarm() {
        nextUploadAttempt = if (uploadDisabledAt == 0L && network.isConnected() && hasMoreToUpload()) {
            clock().currentTimeMillis()
        } else {
            -1L
        }
    }

    fun post(task: Runnable) {
        synchronized(pendingTasks) { pendingTasks.add(task) }
    }

    /** Runs the tasks that waited for the upload to end. */
    fun processQueuedTasks() {
        if (uploading) return
        val tasks = synchronized(pendingTasks) { ArrayList(pendingTasks).also { pendingTasks.clear() } }
        for (task in tasks) task.run()
    }

    companion object {
        const val BATCH_SIZE = 100
    }
}
