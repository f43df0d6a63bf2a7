package app.campaign

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils

import androidx.compose.ui.platform.i0_2

import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.cg_2
import com.google.android.gms.internal.firebase_auth_api.gg_2
import com.google.android.gms.internal.firebase_auth_api.l4_2
import com.google.android.gms.internal.firebase_auth_api.m3_2
import com.google.android.gms.internal.firebase_auth_api.mf_2
import com.google.android.gms.internal.firebase_auth_api.n3_2
import com.google.android.gms.internal.firebase_auth_api.ve_2
import com.google.android.gms.internal.firebase_auth_api.yf_2
import com.google.android.gms.internal.measurement.b0_2

import db.o_2

import de.h_2

import timestamp.TimestampProvider

import yb.l_2
import yb.m2_2
import yb.n6_2
import yb.o2_2
import yb.r2_2
import yb.r3_2
import yb.w2_2

class UploadCallback : gg_2, b0_2, o2_2 {

    val callback: Any?

    val logger: Any?

    constructor(callback: m3_2?) {
        this.callback = callback
        this.logger = null
    }

    constructor(logger: n3_2?) {
        this.callback = null
        this.logger = logger
    }

    /**
     * This constructor stores the first argument as logger and the second as callback, the reverse
     * of the three-argument constructor.
     */
    constructor(first: Any?, second: Any?) {
        this.logger = first
        this.callback = second
    }

    /**
     * variant is ignored; it only keeps this signature apart from the two-argument constructor.
     */
    constructor(first: Any?, second: Any?, variant: Int) {
        this.callback = first
        this.logger = second
    }

    constructor(client: cg_2?, logger: gb.a_2?) {
        o_2.h(client)
        this.callback = client
        o_2.h(logger)
        this.logger = logger
    }

    constructor(uiHandler: Handler, timestampProvider: TimestampProvider) {
        this.callback = uiHandler
        this.logger = timestampProvider
    }

    override fun c(
        operation: com.google.android.gms.internal.measurement.o_2?
    ): com.google.android.gms.internal.measurement.r3_2 {
        val builder: com.google.android.gms.internal.measurement.r3_2 =
            (callback as com.google.android.gms.internal.measurement.r3_2).a()
        builder.e(logger as String?, operation)
        return builder
    }

    override fun h(message: String?) {
        val status: Status = h_2.a(message)
        (callback as UploadCallback).sendFailureResult(status)
    }

    fun sendMfaFailureResult(result: ve_2) {
        try {
            (callback as mf_2).e(result)
        } catch (e: RemoteException) {
            (logger as gb.a_2).a("RemoteException when sending failure result for mfa", e)
        }
    }

    /**
     * RemoteException is logged, not rethrown, so callers never see it.
     */
    fun sendFailureResult(status: Status) {
        try {
            (callback as mf_2).c(status)
        } catch (e: RemoteException) {
            (logger as gb.a_2).a("RemoteException when sending failure result.", e)
        }
    }

    override fun a(
        name: String?,
        code: Int,
        error: Throwable?,
        response: ByteArray?,
        headers: Map<*, *>?
    ) {
        // The finally block resets M and calls A() on every path, including the early returns.
        val uploader = logger as n6_2
        uploader.b().h()
        uploader.g()
        try {
            // A null response counts as empty, so the logged size is 0.
            val body = response ?: ByteArray(0)
            val queued = uploader.Q
            o_2.h(queued)
            // The batch is taken and cleared up front; on network failure it is passed back to
            // store.P.
            uploader.Q = null
            // Only 200 and 204 without an error count as a successful upload
            if ((code == 200 || code == 204) && error == null) {
                try {
                    val lastUpload: w2_2 = uploader.B.z
                    (uploader.d() as i0_2).javaClass
                    lastUpload.b(System.currentTimeMillis())
                    // A successful upload resets the last-failure time that the failure path
                    // stamps.
                    uploader.B.A.b(0L)
                    uploader.C()
                    uploader.c().G.c(code, body.size, "Successful upload. Got network response. code, size")
                    val store: l_2 = uploader.v
                    n6_2.H(store)
                    store.N()
                    try {
                        for (rowId in queued as ArrayList<Long>) {
                            try {
                                val queueStore: l_2 = uploader.v
                                n6_2.H(queueStore)
                                queueStore.h()
                                queueStore.i()
                                val database: SQLiteDatabase = queueStore.A()
                                val whereArgs = arrayOf(rowId.toString())
                                try {
                                    // Each rowid must remove exactly one row; any other count is
                                    // logged and rethrown like a database error.
                                    if (database.delete("queue", "rowid=?", whereArgs) != 1) {
                                        throw SQLiteException("Deleted fewer rows from queue than expected")
                                    }
                                } catch (ex: SQLiteException) {
                                    val monitor: m2_2 = (queueStore.t as r3_2).B
                                    r3_2.l(monitor)
                                    monitor.y.b(ex, "Failed to delete a bundle in a queue table")
                                    throw ex
                                }
                            } catch (ex: SQLiteException) {
                                // A failed delete is tolerated only for rowids listed in R; any
                                // other one aborts the loop.
                                val retained = uploader.R
                                if (retained == null || !retained.contains(rowId)) {
                                    throw ex
                                }
                            }
                        }
                        // m() is reached only if every row was deleted or tolerated; O() runs in
                        // either case.
                        val commitStore: l_2 = uploader.v
                        n6_2.H(commitStore)
                        commitStore.m()
                    } finally {
                        val endStore: l_2 = uploader.v
                        n6_2.H(endStore)
                        endStore.O()
                    }
                    // R is cleared only after the whole batch was handled.
                    uploader.R = null
                    val network: r2_2 = uploader.u
                    n6_2.H(network)
                    if (network.l() && uploader.E()) {
                        uploader.t()
                    } else {
                        uploader.S = -1L
                        uploader.C()
                    }
                    // Zero here is the success value; the database-error path sets H to the
                    // elapsed-realtime clock.
                    uploader.H = 0L
                    return
                } catch (ex: SQLiteException) {
                    uploader.c().y.b(ex, "Database error while trying to delete uploaded bundles")
                    (uploader.d() as i0_2).javaClass
                    uploader.H = SystemClock.elapsedRealtime()
                    uploader.c().G.b(uploader.H, "Disable upload, time")
                    return
                }
            }
            uploader.c().G.c(code, error, "Network upload failed. Will retry later. code, error")
            val lastFailure: w2_2 = uploader.B.A
            (uploader.d() as i0_2).javaClass
            lastFailure.b(System.currentTimeMillis())
            // 503 and 429 also stamp the B.y time, in addition to the general failure time.
            if (code == 503 || code == 429) {
                val backoff: w2_2 = uploader.B.y
                (uploader.d() as i0_2).javaClass
                backoff.b(System.currentTimeMillis())
            }
            val store: l_2 = uploader.v
            n6_2.H(store)
            store.P(queued)
            uploader.C()
        } finally {
            uploader.M = false
            uploader.A()
        }
    }

    override fun b(result: yf_2) {
        val authResponse = result as com.google.android.gms.internal.firebase_auth_api.o_2
        val hasMfaInfo = !TextUtils.isEmpty(authResponse.I)
        val target = callback
        if (!hasMfaInfo) {
            l4_2.g(logger as l4_2?, authResponse, target as UploadCallback?, this)
            return
        }
        (target as UploadCallback).sendMfaFailureResult(ve_2(authResponse.I, authResponse.H, authResponse.a()))
    }
}
