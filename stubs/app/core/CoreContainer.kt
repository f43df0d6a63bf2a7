// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): its core dependency container, with
// the SDK's own handler and the holder of the UI thread's handler.
package app.core

import android.os.Handler
import android.os.Looper

class CoreContainer(val coreSdkHandler: Handler, val uiHandlerHolder: HandlerHolder) {
    class HandlerHolder(val handler: Handler = Handler(Looper.getMainLooper()))

    companion object {
        @Volatile
        var instance: CoreContainer? = null
    }
}
