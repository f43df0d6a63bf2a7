/*
 * Counts the supplied latch down whenever a created or resumed activity matches this package's
 * launcher activity. Each match resolves the launch intent, compares its short class name with the
 * activity's local class name through StringChecks.matches, and calls countDown. The other
 * lifecycle callbacks do nothing. Because later matches also count down, a latch with count one
 * opens on the first match; once it reaches zero, further countDown calls have no effect.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CountDownLatch
import app.text.StringChecks

// Counts the latch down once the package's launcher activity is created or resumed.
class LaunchActivityWatcher(val latch: CountDownLatch) : Application.ActivityLifecycleCallbacks {
    fun checkLaunchActivity(activity: Activity) {
        // This is null when the package has no launch intent or the intent resolves to no
        // activity, and then the latch is left untouched.
        var launchComponent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            ?.resolveActivity(activity.packageManager)
        if ((launchComponent != null && launchComponent.shortClassName != null)) {
            if (StringChecks.matches(launchComponent.shortClassName, activity.localClassName)) {
                this.latch.countDown();
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        checkLaunchActivity(activity);
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Resumes are checked as well as creations, so an activity that was already created before
        // this watcher was registered can still count the latch down.
        checkLaunchActivity(activity);
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
