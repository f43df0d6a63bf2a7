package app.splash

import com.briridor.ui.splash.SplashFragmentViewModel

/**
 * Runs the APK update check for the soft update.
 */
suspend fun SplashFragmentViewModel.checkSoftUpdate() {
    // Soft update adds no step beyond the APK update check.
    checkForceUpdate()
}
