// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the proxy handler that calls the target
// and logs, instead of throwing, what the call throws.
package app.proxy

import android.util.Log
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class WrappingInvocationHandler(private val target: Any) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = try {
        method.invoke(target, *(args ?: emptyArray()))
    } catch (e: InvocationTargetException) {
        Log.e("Emarsys", "Exception in " + method.name, e.targetException)
        null
    }
}
