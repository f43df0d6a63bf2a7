// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): work posted to the UI thread; kind 1
// shows an in-app presenter on the activity current by then, if there is one.
package runnables

import inapp.InAppPresenter

class PostedTask(private val poster: UiPoster, private val kind: Int, private val payload: Any?) : Runnable {
    override fun run() {
        if (kind == 1) {
            val activity = poster.activityProvider.currentActivity() ?: return
            (payload as InAppPresenter).show(activity)
        }
    }
}
