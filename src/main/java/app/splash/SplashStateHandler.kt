/*
 * Routes each AppUpdateInfo from the Play update check to one outcome: the install snackbar, an
 * immediate or flexible update flow, or marking the update step done. An available update that
 * qualifies for neither flow type, or whose flexible flow already started, triggers nothing.
 */
package app.splash

import com.briridor.ui.splash.SplashFragment
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Decides from the [AppUpdateInfo] whether an immediate or a flexible update is started.
 */
class SplashStateHandler(private val fragment: SplashFragment) : (AppUpdateInfo) -> Unit {

    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            fragment.showUpdateSnackbar()
        } else {
            val availability = appUpdateInfo.updateAvailability()
            if (availability == UpdateAvailability.UPDATE_AVAILABLE) {
                // Priority 4 or higher with immediate allowed forces the blocking flow; priority 3
                // falls through to the flexible check.
                if (appUpdateInfo.updatePriority() >= 4 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    fragment.startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)
                } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && !fragment.flexibleUpdateStarted) {
                    // Set before starting so a repeated callback cannot launch a second flexible
                    // flow.
                    fragment.flexibleUpdateStarted = true
                    fragment.startUpdateFlow(appUpdateInfo, AppUpdateType.FLEXIBLE)
                }
            } else if (availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                fragment.startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)
            } else {
                fragment.updateStateDone()
            }
        }
    }
}
