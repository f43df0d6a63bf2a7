// Stand-in for the Emarsys SDK's current-activity tracking (com.emarsys:emarsys-sdk, not served):
// actions wait in pendingActions until an activity is there to perform them on.
package activitytracker

import android.app.Activity

class ActivityTracker(val activityProvider: ActivityProvider) {
    val pendingActions: MutableList<ActivityLifecycleAction> = ArrayList()

    fun interface ActivityProvider {
        fun currentActivity(): Activity?
    }
}

fun interface ActivityLifecycleAction {
    fun perform(activity: Activity)
}
