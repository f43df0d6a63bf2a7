/*
 * Runs one of six callbacks chosen by kind, with owner and data cast to whatever that kind
 * expects. Two kinds drive task chaining: each applies a ContinuationListener's continuation to a
 * finished Task, routes any thrown error into the listener, and subscribes the listener to the
 * returned task. The other kinds fire a DelayedTask off the main thread, read a service flag into
 * an AtomicReference and wake the waiting thread, send consent through a ServiceClient, or start
 * an activity and report failures instead of throwing them.
 */
package app.tasks

import android.content.Context
import android.content.Intent
import android.os.RemoteException
import app.analytics.StatusEvent
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.common.internal.Preconditions
import measurement.MainThreadCheck
import logging.EventLogger
import measurement.AppConfig
import measurement.DelayedTask
import measurement.EventRecorder
import measurement.Flags
import measurement.MeasurementRuntime
import measurement.RuntimeHost
import measurement.ServiceClient
import support.RuntimeHelper
import tasks.ContinuationListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Continuation
import tasks.TaskRunners
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

class SafeCallTask(val owner: Any?, val kind: Int, val data: Any?) : Runnable {
    /**
     * A Context and an Intent alone select START_ACTIVITY.
     */
    constructor(context: Context, intent: Intent?) : this(context, Kind.START_ACTIVITY, intent)

    object Kind {
        val START_ACTIVITY = 0
        val FIRE_DELAYED_TASK = 1
        val READ_SERVICE_CLIENT_FLAG = 2
        val SEND_CONSENT = 3
        val CONTINUE_WITH_TASK = 4
        val ON_SUCCESS_TASK = 5
    }

    override fun run() {
        when (kind) {
            Kind.FIRE_DELAYED_TASK -> {
                (data as RuntimeHost).verifyState()
                // On the main thread the task reposts itself to the host's worker, so the fire
                // below never happens on the main thread.
                if (MainThreadCheck.isMainThread()) {
                    data.worker().post(this)
                } else {
                    // fire() runs only if scheduledAt was nonzero, and zeroing it first makes a
                    // second run of the same task do nothing unless it is scheduled again.
                    val backoff = (owner as DelayedTask).scheduledAt != 0L
                    owner.scheduledAt = 0L
                    if (backoff) {
                        owner.fire()
                    }
                }
            }
            Kind.CONTINUE_WITH_TASK -> {
                val listener = owner as ContinuationListener
                val next = try {
                    (listener.continuation as Continuation<Any?, Any?>).then(data as Task<Any?>) as Task<*>?
                } catch (ex: RuntimeExecutionException) {
                    // A RuntimeExecutionException is unwrapped so the listener gets the original
                    // Exception; a cause that is not an Exception leaves the wrapper itself as the
                    // error.
                    if (ex.cause is Exception) {
                        listener.result.setError(ex.cause as Exception)
                        return
                    }
                    listener.result.setError(ex)
                    return
                } catch (ex: Exception) {
                    listener.result.setError(ex)
                    return
                }
                // A continuation that returns null counts as a failure and is reported as a
                // NullPointerException.
                if (next == null) {
                    listener.fail(
                        NullPointerException("Continuation returned null")
                    )
                } else {
                    // All three outcomes of next are routed back to the same listener, so it
                    // settles whether next succeeds, fails or is cancelled.
                    val executor = TaskRunners.direct
                    next.addOnSuccessListener(executor, listener)
                    next.addOnFailureListener(executor, listener)
                    next.addOnCanceledListener(executor, listener)
                }
            }
            Kind.READ_SERVICE_CLIENT_FLAG -> {
                val result = (data as AtomicReference<Any?>)
                // A waiter on this same reference is expected; notify sits in finally so it wakes
                // even when the flag lookup throws and the value stays unset.
                synchronized(result) {
                    try {
                        val runtime = (owner as EventRecorder).host as MeasurementRuntime
                        result.set(runtime.config.isEnabled(runtime.identity().appId(), Flags.serviceFlag))
                    } finally {
                        (result as java.lang.Object).notify()
                    }
                }
            }
            Kind.SEND_CONSENT -> {
                (owner as ServiceClient).run {
                    val remoteService = service
                    if (remoteService == null) {
                        val logger = (host as MeasurementRuntime).logger
                        MeasurementRuntime.requireComponent(logger)
                        logger.error.log("Failed to send consent settings to service")
                    } else {
                        try {
                            // touch() runs only after a successful send; a RemoteException is
                            // logged and not rethrown.
                            Preconditions.checkNotNull(data as AppConfig?)
                            remoteService.sendConsent(data)
                            touch()
                        } catch (e: RemoteException) {
                            val logger = (host as MeasurementRuntime).logger
                            MeasurementRuntime.requireComponent(logger)
                            logger.error.logValue(e, "Failed to send consent settings to the service")
                        }
                    }
                }
            }
            Kind.START_ACTIVITY -> {
                try {
                    (owner as Context).startActivity(data as Intent?)
                } catch (e: Exception) {
                    val callerMethodName = RuntimeHelper.getCallerMethodName()
                    val intent = data as Intent?
                    EventLogger.Default.report(
                        StatusEvent(
                            SafeCallTask::class.java,
                            callerMethodName,
                            mapOf("intent" to intent, "exception" to e),
                            null
                        ),
                        false
                    )
                }
            }
            else -> {
                // Unlike CONTINUE_WITH_TASK, the continuation receives the task's result instead
                // of the task, a CancellationException cancels the listener instead of failing it,
                // and errors go through fail instead of result.setError.
                val listener = owner as ContinuationListener
                val next = try {
                    (listener.continuation as SuccessContinuation<Any?, Any?>).then((data as Task<*>).result) as Task<*>?
                } catch (ex: RuntimeExecutionException) {
                    if (ex.cause is Exception) {
                        listener.fail(ex.cause as Exception)
                        return
                    }
                    listener.fail(ex)
                    return
                } catch (ex: CancellationException) {
                    listener.cancel()
                    return
                } catch (ex: Exception) {
                    listener.fail(ex)
                    return
                }
                if (next == null) {
                    listener.fail(
                        NullPointerException("Continuation returned null")
                    )
                } else {
                    val executor = TaskRunners.direct
                    next.addOnSuccessListener(executor, listener)
                    next.addOnFailureListener(executor, listener)
                    next.addOnCanceledListener(executor, listener)
                }
            }
        }
    }
}
