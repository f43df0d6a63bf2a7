package app.splash

import com.briridor.ui.splash.SplashFragment
import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure callback of the Play update check; [target] is the splash fragment.
 */
class SplashTaskListener(private val target: Any?) : OnFailureListener {

    /**
     * Logs the failure, then re-runs the update check.
     */
    override fun onFailure(e: Exception) {
        val fragment = target as SplashFragment
        timber.log.Timber.e(e)
        fragment.updateStateDone()
    }
}
