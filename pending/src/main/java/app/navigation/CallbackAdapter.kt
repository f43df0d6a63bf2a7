package app.navigation

import android.os.Bundle

import androidx.lifecycle.Observer

import tasks.FailureListener
import tasks.SuccessListener
import tasks.Task

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.briridor.ui.main.MainActivityViewModel
import com.fullstory.instrumentation.InstrumentInjector
import com.google.firebase.perf.config.RemoteConfigManager

import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService

import concurrency.ExecutorHolder

import errors.ErrorReporter
import errors.ExecutorErrorCallback

import app.dispatch.TaskDispatchRunnable

import logging.AppLog
import storage.StorageSource
import sync.LockGuard

// kind selects which of the implemented callback roles acts on the target
class CallbackAdapter(val target: Any, val kind: Int) : Observer<Any?>, DeepLinkListener, LockGuard.GuardedBlock, SuccessListener<Any>, FailureListener {
    /**
     * The target must be a one-argument function; kind is not consulted here.
     */
    override fun onChanged(value: Any?) {
        (target as (Any?) -> Unit).invoke(value)
    }
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        val self = target as MainActivityViewModel
        when (val opStatus = deepLinkResult.status) {
            // A NOT_FOUND result is ignored without logging.
            DeepLinkResult.Status.NOT_FOUND -> {}
            DeepLinkResult.Status.ERROR -> {
                AppLog.log("There was an error getting Deep Link data: " + deepLinkResult.error)
            }
            else -> {
                val deepLinkObj = deepLinkResult.deepLink
                try {
                    AppLog.log("The DeepLink data is: $deepLinkObj")
                    // deepLinkValue takes precedence and the "link" string is only the fallback.
                    var dplinkValue = deepLinkObj.deepLinkValue
                    if (dplinkValue == null) dplinkValue = deepLinkObj.getStringValue("link")
                    AppLog.log("The DeepLink will route to: $dplinkValue")
                    self.deeplinkOrLoadUrlUpdater.update(dplinkValue)
                } catch (exception: Exception) {
                    AppLog.log("DeepLink data came back null: $exception")
                }
            }
        }
    }
    override fun execute(): Any? {
        return (target as StorageSource).load()
    }
    @Throws(IOException::class)
    override fun then(task: Task<Any>): Any? {
        when (kind) {
            // Kind 3 ignores the task result, only releases the latch and returns null.
            3 -> {
                val latch = target as CountDownLatch
                val executor: ExecutorService = ExecutorHolder.executor
                latch.countDown()
                return null
            }
            else -> {
                // Keys are checked in order: "registration_id", then "unregistered", either value
                // being returned. Otherwise "error" maps "RST" to INSTANCE_ID_RESET and passes
                // other text through as the message. A missing error, or a null bundle, gives
                // SERVICE_NOT_AVAILABLE.
                val bundle = task.getResult() as Bundle?
                if (bundle != null) {
                    var result = bundle.getString("registration_id")
                    if (result == null) {
                        result = bundle.getString("unregistered")
                        if (result == null) {
                            val string = bundle.getString("error")
                            if ("RST" == string) {
                                throw IOException("INSTANCE_ID_RESET")
                            } else if (string != null) {
                                throw IOException(string)
                            } else {
                                InstrumentInjector.log_w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                                throw IOException("SERVICE_NOT_AVAILABLE")
                            }
                        }
                    }
                    return result
                } else {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
        }
    }

    override fun onFailure(exception: Exception) {
        when (kind) {
            // Kind 4 requires an ExecutorErrorCallback and hands only the message, which may be
            // null, to its delegate on its own executor.
            4 -> {
                val callback = target as ErrorReporter.Callback
                val message = exception.message
                val executorCallback = callback as ExecutorErrorCallback
                executorCallback.executor.execute(TaskDispatchRunnable(executorCallback.delegate, message))
            }
            else -> {
                RemoteConfigManager.b(this.target as RemoteConfigManager?, exception)
            }
        }
    }
}
