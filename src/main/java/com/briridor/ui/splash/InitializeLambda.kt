/*
 * Runs the splash start-up sequence as a suspend callable bound to a SplashFragment and an
 * optional staging environment. It asks the view model to initialize and, on Fail, posts the error
 * state and stops. Otherwise it routes the web view to a pending deep link or a generated URL,
 * records the installed version code and picks a force-update state from remote config.
 */
package com.briridor.ui.splash

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.dialog.StagingUrlDialogConfig
import app.splash.UpdateState
import app.navigation.result.getAppVersionName
import com.briridor.model.RouteEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Distribution channel of this build
private const val DISTRIBUTION_CHANNEL = "PLAY_STORE"

class InitializeLambda(
    private val splashFragment: SplashFragment,
    private val stagingEnvironment: StagingUrlDialogConfig.StagingEnvironment?
) {
    suspend operator fun invoke() {
        val viewModel = splashFragment.viewModel
        viewModel.startTimeMillis = System.currentTimeMillis()
        val context = splashFragment.requireContext()
        val appVersion = context.getAppVersionName()
        when (val result = viewModel.initialize(stagingEnvironment, appVersion)) {
            is SplashResult.Continue -> {
                // Continue
            }
            is SplashResult.Fail -> {
                splashFragment.viewModel.updateErrorState.postErrorState(result.errorState)
                // Returning here skips routing and the version check, so forceUpdateState keeps
                // its previous value.
                return
            }
        }

        val generatedUrl = splashFragment.viewModel.generateWebUrl.generateWebUrl()
        val url = viewModel.getDeepLinkUrl.deepLinkRepository.deepLinkUrl ?: generatedUrl
        viewModel.pushWebRouteEvent.postRouteEvent(
            RouteEvent(RouteEvent.RouteName.LoadUrl, url)
        )
        // Cleared after the route is posted, so a later read gets null and falls back to the
        // generated URL.
        viewModel.updateDeeplinkUrl.deepLinkRepository.deepLinkUrl = null
        val currentContext = splashFragment.requireContext()
        val packageInfo = currentContext.packageManager.getPackageInfo(currentContext.packageName, 0)
        // longVersionCode exists only from API 28; older devices widen the int versionCode so both
        // compare with the remote Long threshold.
        viewModel.currentVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode.toLong()
        }

        val forceUpdateVersion = viewModel.getForceUpdateVersion.remoteConfigRepository.remoteConfig
            .getLong("force_to_update_under")
        // Example: with force_to_update_under at 120 and an installed code of 118, the state
        // becomes Force; at 120 or above, DISTRIBUTION_CHANNEL decides the branch.
        if (forceUpdateVersion > viewModel.currentVersionCode) {
            viewModel.forceUpdateState.update { UpdateState.Force }
        } else if (DISTRIBUTION_CHANNEL == "APK") {
            // Launched in the view model's scope, so this call does not wait for the remote
            // lookup.
            viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.checkForceUpdate() }
        } else if (DISTRIBUTION_CHANNEL == "PLAY_STORE") {
            viewModel.forceUpdateState.value = UpdateState.CheckPlayStore
        }
    }
}
