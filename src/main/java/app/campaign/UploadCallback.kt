/*
 * Adapts one object to several callback interfaces through two untyped fields, callback and
 * logger, whose real types depend on the constructor used. Each method casts them to what it
 * needs, so calling a method on an instance built for another role throws ClassCastException. The
 * auth methods turn responses into AuthCallbacks calls and log any RemoteException. onUploadDone
 * finishes one network upload on the worker: it takes the in-flight batch of queue rowids and
 * either deletes them in one transaction or stamps failure times and raises their retry counts. It
 * ends by clearing uploading and draining queued tasks.
 */
package app.campaign

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.logging.Logger

import com.google.android.gms.common.api.Status
import com.google.firebase.auth.internal.AuthApiCallback
import com.google.firebase.auth.internal.AuthApiClient
import com.google.firebase.auth.internal.AuthApiResponse
import com.google.firebase.auth.internal.AuthCallbacks
import com.google.firebase.auth.internal.AuthCallbacksWrapper
import com.google.firebase.auth.internal.MultiFactorRequired
import com.google.firebase.auth.internal.VerifyAssertionResponse
import measurement.ValueBinder
import measurement.ValueBuilder

import app.errors.StatusErrors

import timestamp.TimestampProvider

import measurement.MeasurementLogger
import measurement.MeasurementPrefs
import measurement.MeasurementRuntime
import measurement.NetworkState
import measurement.NetworkUploadListener
import measurement.UploadService
import measurement.UploadStore

class UploadCallback : AuthApiCallback, AuthCallbacksWrapper, ValueBinder, NetworkUploadListener {

    /**
     * Depending on the constructor this holds AuthCallbacks, a ValueBuilder, another
     * UploadCallback or a Handler; nothing checks it until a method casts it.
     */
    val callback: Any?

    val logger: Any?

    constructor(callback: AuthCallbacks?) {
        this.callback = callback
        this.logger = null
    }

    constructor(logger: UploadService?) {
        this.callback = null
        this.logger = logger
    }

    constructor(logger: Any?, callback: Any?) {
        this.logger = logger
        this.callback = callback
    }

    constructor(callback: Any?, logger: Any?, variant: Int) {
        this.callback = callback
        this.logger = logger
    }

    constructor(client: AuthCallbacks?, logger: Logger?) {
        // Both checks throw on null, so only this constructor guarantees non-null fields.
        Preconditions.checkNotNull(client)
        this.callback = client
        Preconditions.checkNotNull(logger)
        this.logger = logger
    }

    /**
     * DialogArgsTask reads this pair back and casts it to Handler and TimestampProvider.
     */
    constructor(uiHandler: Handler, timestampProvider: TimestampProvider) {
        this.callback = uiHandler
        this.logger = timestampProvider
    }

    override fun bind(
        value: Any?
    ): ValueBuilder {
        // callback must be a ValueBuilder and logger a String or null, which is used as the key
        // for value.
        val builder: ValueBuilder =
            (callback as ValueBuilder).copy()
        builder.put(logger as String?, value)
        return builder
    }

    override fun onFailure(message: String?) {
        // Here callback is expected to be another UploadCallback, whose own callback is the
        // AuthCallbacks that receives the Status.
        val status: Status = StatusErrors.fromMessage(message)
        (callback as UploadCallback).sendFailureResult(status)
    }

    fun sendMfaFailureResult(result: MultiFactorRequired) {
        // A RemoteException is logged through logger, which must then be a Logger, and is not
        // rethrown to the caller.
        try {
            (callback as AuthCallbacks).onMultiFactorRequired(result)
        } catch (e: RemoteException) {
            (logger as Logger).e("RemoteException when sending failure result for mfa", e)
        }
    }

    fun sendFailureResult(status: Status) {
        try {
            (callback as AuthCallbacks).onFailure(status)
        } catch (e: RemoteException) {
            (logger as Logger).e("RemoteException when sending failure result.", e)
        }
    }

    override fun onUploadDone(
        name: String?,
        code: Int,
        error: Throwable?,
        response: ByteArray?,
        headers: Map<*, *>?
    ) {
        // The finally block resets uploading and calls processQueuedTasks() on every path, including the early returns.
        val uploader = logger as UploadService
        // Both checks run before any upload state is read, so a call from the wrong thread fails
        // before the batch is cleared.
        uploader.scheduler().checkOnWorker()
        uploader.checkInitialized()
        try {
            // A null response is treated as empty, so the success log reports size 0.
            val body = response ?: ByteArray(0)
            val queued = uploader.uploadingRowIds
            // The batch must already be set; if it is null this throws, and the finally block
            // still resets uploading.
            Preconditions.checkNotNull(queued)
            // The batch is taken and cleared up front; on network failure it is passed back to
            // store.incrementRetryCount.
            uploader.uploadingRowIds = null
            // Only 200 and 204 without an error count as a successful upload
            if ((code == 200 || code == 204) && error == null) {
                try {
                    val lastUpload: MeasurementPrefs.LongPref = uploader.prefs.lastUploadTime
                    uploader.clock()
                    lastUpload.set(System.currentTimeMillis())
                    // Zero clears the failure stamp once an upload succeeds.
                    uploader.prefs.lastFailedUploadTime.set(0L)
                    uploader.updateUploadAlarm()
                    uploader.logger().verbose.logValues(code, body.size, "Successful upload. Got network response. code, size")
                    val store: UploadStore = uploader.store
                    MeasurementRuntime.requireStore(store)
                    store.beginTransaction()
                    try {
                        for (rowId in queued as ArrayList<Long>) {
                            try {
                                val queueStore: UploadStore = uploader.store
                                MeasurementRuntime.requireStore(queueStore)
                                queueStore.checkOnWorker()
                                queueStore.checkInitialized()
                                val database: SQLiteDatabase = queueStore.writableDatabase()
                                val whereArgs = arrayOf(rowId.toString())
                                try {
                                    // Exactly one row must go; a rowid already gone deletes 0 rows
                                    // and is treated as a failure.
                                    if (database.delete("queue", "rowid=?", whereArgs) != 1) {
                                        throw SQLiteException("Deleted fewer rows from queue than expected")
                                    }
                                } catch (ex: SQLiteException) {
                                    val monitor: MeasurementLogger = queueStore.host.logger
                                    MeasurementRuntime.requireComponent(monitor)
                                    monitor.error.logValue(ex, "Failed to delete a bundle in a queue table")
                                    // Rethrown so the outer catch decides whether this rowid may
                                    // be skipped.
                                    throw ex
                                }
                            } catch (ex: SQLiteException) {
                                // A failed delete is tolerated only for rowids listed in retryRowIds;
                                // any other one aborts the loop.
                                val retained = uploader.retryRowIds
                                // Example: queued [5, 7], retryRowIds [7]; a failed delete of 7 is
                                // skipped, but a failed delete of 5 leaves the loop, skips
                                // setTransactionSuccessful and lands in the database-error catch.
                                if (retained == null || !retained.contains(rowId)) {
                                    throw ex
                                }
                            }
                        }
                        // setTransactionSuccessful() is reached only if every row was deleted or tolerated;
                        // endTransaction() runs in either case.
                        val commitStore: UploadStore = uploader.store
                        MeasurementRuntime.requireStore(commitStore)
                        commitStore.setTransactionSuccessful()
                    } finally {
                        val endStore: UploadStore = uploader.store
                        MeasurementRuntime.requireStore(endStore)
                        endStore.endTransaction()
                    }
                    // retryRowIds is cleared only after the whole batch was handled.
                    uploader.retryRowIds = null
                    val network: NetworkState = uploader.network
                    MeasurementRuntime.requireComponent(network)
                    // While connected and more data remains, the next batch starts at once;
                    // otherwise the pending attempt is reset to -1 and the alarm rescheduled.
                    if (network.isConnected() && uploader.hasMoreToUpload()) {
                        uploader.uploadData()
                    } else {
                        uploader.nextUploadAttempt = -1L
                        uploader.updateUploadAlarm()
                    }
                    // Zero here is the success value; the database-error path sets uploadDisabledAt to the
                    // elapsed-realtime clock.
                    uploader.uploadDisabledAt = 0L
                    return
                } catch (ex: SQLiteException) {
                    // Reached by any database error in the success branch, including a rethrown
                    // delete; retry counts are not raised here and retryRowIds stays set.
                    uploader.logger().error.logValue(ex, "Database error while trying to delete uploaded bundles")
                    uploader.clock()
                    uploader.uploadDisabledAt = SystemClock.elapsedRealtime()
                    uploader.logger().verbose.logValue(uploader.uploadDisabledAt, "Disable upload, time")
                    return
                }
            }
            // Reached when the code is not 200 or 204 or an error is present, for example code 200
            // with a non-null error.
            uploader.logger().verbose.logValues(code, error, "Network upload failed. Will retry later. code, error")
            val lastFailure: MeasurementPrefs.LongPref = uploader.prefs.lastFailedUploadTime
            uploader.clock()
            lastFailure.set(System.currentTimeMillis())
            // 503 and 429 also stamp prefs.backoffStartTime, in addition to the general failure time.
            if (code == 503 || code == 429) {
                val backoff: MeasurementPrefs.LongPref = uploader.prefs.backoffStartTime
                uploader.clock()
                backoff.set(System.currentTimeMillis())
            }
            val store: UploadStore = uploader.store
            MeasurementRuntime.requireStore(store)
            // The whole batch taken at the start gets its retry count raised, not just some of its
            // rows.
            store.incrementRetryCount(queued)
            uploader.updateUploadAlarm()
        } finally {
            // Clearing uploading first lets processQueuedTasks start a new upload.
            uploader.uploading = false
            uploader.processQueuedTasks()
        }
    }

    override fun onSuccess(response: AuthApiResponse) {
        val authResponse = response as VerifyAssertionResponse
        // A non-empty pendingCredential means a second factor is still needed.
        val hasMfaInfo = !TextUtils.isEmpty(authResponse.pendingCredential)
        val target = callback
        if (!hasMfaInfo) {
            // Without MFA, logger must be an AuthApiClient and callback an UploadCallback to
            // finish the assertion.
            AuthApiClient.finishAssertion(logger as AuthApiClient?, authResponse, target as UploadCallback?, this)
            return
        }
        (target as UploadCallback).sendMfaFailureResult(MultiFactorRequired(authResponse.pendingCredential, authResponse.factors, authResponse.defaultOAuthCredential()))
    }

    /**
     * A safe cast, so an instance whose callback is not AuthCallbacks yields null here instead of
     * throwing.
     */
    override fun wrappedCallbacks(): AuthCallbacks? = callback as? AuthCallbacks
}
