/*
 * Runs one of three startup jobs chosen by kind, casting target and argument to the types that
 * kind expects. Kind 0 waits a randomized delay on the main looper, then hands profile writing to
 * a one-thread pool via ProfileInstallRunnable. Kind 1 may send an app-start event through two
 * stacked proxies, then logs the event. Any other kind passes a token result's token to a token
 * change listener. A target or argument that does not match the kind fails its cast with a
 * ClassCastException.
 */
package app.startup

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.analytics.AppEventLog
import app.log.Logger
import app.proxy.AsyncInvocationHandler
import app.proxy.WrappingInvocationHandler
import com.emarsys.mobileengage.iam.InAppStartAction
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult
import events.EventServiceInternal
import java.lang.reflect.Proxy
import java.util.Random
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class StartupRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?
) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                val context = this.argument as Context
                // On API 28 and later, Handler.createAsync gives a handler whose messages are not
                // held back by sync barriers; older versions fall back to a plain main-looper
                // handler.
                val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    Handler.createAsync(Looper.getMainLooper())
                else
                    Handler(Looper.getMainLooper())
                // Math.max(1000, 1) is 1000, so delay is 0 to 999 and the post fires 5000 to 5999
                // ms after this runs.
                val delay = Random().nextInt(Math.max(1000, 1))
                // Each post builds a new pool with zero core threads, at most one thread and no
                // keep-alive, so its worker ends once the single task finishes.
                handler.postDelayed({ ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue()).execute(ProfileInstallRunnable(context, 0)) }, (delay + 5000).toLong())
            }
            1 -> {
                val startAction = this.target as InAppStartAction
                val coreSdkHandler = this.argument as Handler
                // The proxied tracking call runs only when startAction.contactTokenStorage holds a value, but the
                // call below runs in every case.
                if (startAction.contactTokenStorage.get() != null) {
                    val eventService = startAction.eventServiceInternal
                    // The second proxy wraps the first, so a call on coreProxy reaches
                    // eventService only through both handlers. eventService must implement EventServiceInternal
                    // or the cast fails.
                    val loggingProxy = Proxy.newProxyInstance(
                        eventService.javaClass.classLoader,
                        eventService.javaClass.interfaces,
                        WrappingInvocationHandler(eventService)
                    ) as EventServiceInternal
                    // Runs the tracking call through the SDK's core handler
                    val coreProxy = Proxy.newProxyInstance(
                        loggingProxy.javaClass.classLoader,
                        loggingProxy.javaClass.interfaces,
                        AsyncInvocationHandler(loggingProxy, coreSdkHandler)
                    ) as EventServiceInternal
                    coreProxy.trackInternalCustomEventAsync("app:start", null, null)
                }
                Logger.log(AppEventLog("app:start", null), false)
            }
            else -> (this.target as TokenProvider.TokenChangeListener).onTokenChange((this.argument as InternalTokenResult).token)
        }
    }
}
