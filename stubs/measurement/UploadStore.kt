// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// the local database whose "queue" table keeps the bundles waiting for upload.
package measurement

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class UploadStore(val host: MeasurementRuntime, private val helper: SQLiteOpenHelper) {
    fun checkOnWorker() {
        host.scheduler.checkOnWorker()
    }

    fun checkInitialized() {
        MeasurementRuntime.requireStore(helper)
    }

    fun writableDatabase(): SQLiteDatabase {
        val database = helper.writableDatabase
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS queue (app_id TEXT, bundle_end_timestamp INTEGER, data BLOB, retry_count INTEGER NOT NULL DEFAULT 0)"
        )
        return database
    }

    fun beginTransaction() {
        writableDatabase().beginTransaction()
    }

    fun setTransactionSuccessful() {
        writableDatabase().setTransactionSuccessful()
    }

    fun endTransaction() {
        writableDatabase().endTransaction()
    }

    /** Queues a bundle for upload; returns its rowid. */
    fun queue(appId: String, endTimestamp: Long, data: ByteArray): Long {
        val values = ContentValues()
        values.put("app_id", appId)
        values.put("bundle_end_timestamp", endTimestamp)
        values.put("data", data)
        return writableDatabase().insert("queue", null, values)
    }

    /** The rowids and data of up to limit queued bundles, oldest first. */
    fun nextBatch(limit: Int): List<Pair<Long, ByteArray>> {
        val batch = ArrayList<Pair<Long, ByteArray>>()
        writableDatabase().rawQuery(
            "SELECT rowid, data FROM queue ORDER BY rowid LIMIT ?", arrayOf(limit.toString())
        ).use { cursor ->
            while (cursor.moveToNext()) batch.add(cursor.getLong(0) to cursor.getBlob(1))
        }
        return batch
    }

    fun hasQueued(): Boolean = nextBatch(1).isNotEmpty()

    /** Counts one more failed upload for each of these rows. */
    fun incrementRetryCount(rowIds: List<Long>?) {
        if (rowIds.isNullOrEmpty()) return
        val marks = rowIds.joinToString(",") { "?" }
        writableDatabase().execSQL(
            "UPDATE queue SET retry_count = retry_count + 1 WHERE rowid IN ($marks)",
            rowIds.map { it.toString() }.toTypedArray()
        )
    }
}
