package app.splash

import com.briridor.ui.splash.SplashFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to the UI update states emitted by the view model.
 */
class UpdateStateCollector(private val fragment: SplashFragment) : FlowCollector<UpdateState?> {

    override suspend fun emit(value: UpdateState?) {
        // Null is the reset value written below, so skipping it avoids clearing twice.
        if (value == null) {
            return
        }
        when (value) {
            UpdateState.NoNeed -> {
                fragment.updateStateDone()
            }
            UpdateState.Soft -> {
                fragment.showUpdateDialog(false)
            }
            UpdateState.Force -> {
                fragment.showUpdateDialog(true)
            }
            UpdateState.CheckPlayStore -> {
                val appUpdateInfoTask = fragment.updateManager.appUpdateInfo
                appUpdateInfoTask.addOnSuccessListener(SplashSuccessForwarder(SplashStateHandler(fragment)))
                // On success the info goes to SplashStateHandler. On failure the error is logged
                // and the check re-runs.
                appUpdateInfoTask.addOnFailureListener(SplashTaskListener(fragment))
            }
        }

        //Value has been collected, if the said even should occur again,
        //it will set a new value
        fragment.viewModel.forceUpdateState.value = null
    }
}
