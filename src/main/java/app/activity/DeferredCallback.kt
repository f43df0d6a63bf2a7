package app.activity

import activitytracker.ActivityLifecycleAction
import activitytracker.ActivityTracker
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

// kind 0 delivers a loaded typeface; any other kind queues a lifecycle action and flushes the queue once an activity is available
class DeferredCallback(val target: Any, val kind: Int, val argument: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            else -> {
                target as ActivityTracker
                argument as ActivityLifecycleAction

                val activity = target.activityProvider.currentActivity()
                // The action is queued before the activity check, so with no activity it waits;
                // once one exists, every queued action runs oldest first and the queue empties.
                target.pendingActions.add(argument)
                if (activity != null) {
                    for (listener in target.pendingActions) {
                        listener.perform(activity)
                    }
                    target.pendingActions.clear()
                }
            }
        }
    }
}
