/*
 * Adapts any (AppUpdateInfo) -> Unit function to the Tasks OnSuccessListener so it can be attached
 * to a Task.
 */
package app.splash

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * Forwards a successful result to [function].
 */
class SplashSuccessForwarder(private val function: (AppUpdateInfo) -> Unit) : OnSuccessListener<AppUpdateInfo> {

    override fun onSuccess(result: AppUpdateInfo) {
        function(result)
    }
}
