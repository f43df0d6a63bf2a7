package app.splash

import com.briridor.ui.splash.SplashFragment
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Shared task callback whose [target] depends on which of the implemented interfaces is invoked.
 */
class SplashTaskListener(private val target: Any?) :
    OnSuccessListener<ce.f_2>, OnFailureListener, SuccessContinuation<Void?, Boolean> {

    /**
     * The target must implement both xe.k0_2.a_2 and xe.e_2, or a cast throws.
     */
    override fun onSuccess(result: ce.f_2) {
        val callback = target as xe.k0_2.a_2
        val token = result.a
        (callback as xe.e_2).a(token)
    }

    /**
     * Logs the failure, then re-runs the update check.
     */
    override fun onFailure(e: Exception) {
        val fragment = target as SplashFragment
        timber.log.Timber.e(e)
        fragment.checkUpdateState()
    }

    override fun then(result: Void?): Task<Boolean> {
        val remoteConfig = target as lg.b_2
        val fetchedConfigsTask: Task<mg.d_2> = remoteConfig.d.b()
        val activatedConfigsTask: Task<mg.d_2> = remoteConfig.e.b()
        // whenAllComplete succeeds even if either task fails, so the continuation always gets both
        // tasks and runs on remoteConfig.c.
        return Tasks.whenAllComplete(fetchedConfigsTask, activatedConfigsTask)
            .continueWithTask(remoteConfig.c, oa.l_2(remoteConfig, fetchedConfigsTask, activatedConfigsTask))
    }
}
