// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the proxy handler that runs each call on
// the SDK's handler instead of the calling thread.
package app.proxy

import android.os.Handler
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class AsyncInvocationHandler(private val target: Any, private val handler: Handler) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        handler.post { method.invoke(target, *(args ?: emptyArray())) }
        return null
    }
}
