package app.startup

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.f1_2
import androidx.appcompat.widget.m_2
import androidx.profileinstaller.ProfileInstallerInitializer
import java.lang.reflect.Proxy
import java.util.Random
import xe.k0_2

/**
 * kind selects the branch, and target and argument are cast to the types that branch expects, so a
 * mismatched pair throws ClassCastException.
 */
class StartupRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?
) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                val context = this.argument as Context
                val handler = if (Build.VERSION.SDK_INT >= 28)
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                else
                    Handler(Looper.getMainLooper())
                // nextInt(1000) gives 0 to 999, so the post runs 5000 to 5999 ms later.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(f1_2(context, 1), (delay + 5000).toLong())
            }
            1 -> {
                val startAction = this.target as x8.a_2
                val coreSdkHandler = this.argument as m_2
                // The proxied tracking call runs only when startAction.b holds a value, but the
                // call below runs in every case.
                if (startAction.b.get() != null) {
                    val eventService = startAction.a
                    // The second proxy wraps the first, so a call on coreProxy reaches
                    // eventService only through both handlers. eventService must implement u8.c_2
                    // or the cast fails.
                    val loggingProxy = Proxy.newProxyInstance(
                        eventService.javaClass.classLoader,
                        eventService.javaClass.interfaces,
                        q6.d_2(eventService)
                    ) as u8.c_2
                    // Runs the tracking call through the SDK's core handler
                    val coreProxy = Proxy.newProxyInstance(
                        loggingProxy.javaClass.classLoader,
                        loggingProxy.javaClass.interfaces,
                        q6.b_2(loggingProxy, coreSdkHandler)
                    ) as u8.c_2
                    coreProxy.b("app:start", null, null)
                }
                a8.e_2.a_2.b(b8.a_2("app:start", null), false)
            }
            else -> (this.target as k0_2.b_2).a((this.argument as vf.b_2).a)
        }
    }
}
