// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): what posts work to the UI thread, and the
// activity that work is for.
package runnables

import activitytracker.ActivityTracker
import android.os.Handler
import android.os.Looper

class UiPoster(val activityProvider: ActivityTracker.ActivityProvider) {
    val handlerProvider = HandlerProvider()

    class HandlerProvider {
        val handler: Any = Handler(Looper.getMainLooper())
    }
}
