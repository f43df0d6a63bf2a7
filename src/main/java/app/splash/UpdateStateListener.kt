/*
 * Reacts to each install state the Play update API reports. Only the DOWNLOADED status does
 * anything, writing a debug log and showing the fragment's update snackbar, and every other status
 * is ignored.
 */
package app.splash

import com.briridor.ui.splash.SplashFragment
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Offers to complete the update as soon as it has been downloaded.
 */
class UpdateStateListener(private val fragment: SplashFragment) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            timber.log.Timber.d("An update has been downloaded")
            fragment.showUpdateSnackbar()
        }
    }
}
