/*
 * Acts on the user's answer to the biometric enrollment dialog after logging it. ENABLE checks the
 * device's biometric capability and picks one of three activity actions. The two dismissals clear
 * stored biometric data through the view model, with different suspend flags. Everything runs
 * against the given MainActivity, whose viewModel and helper methods are called directly.
 */
package app.main

import androidx.biometric.BiometricManager
import app.dialog.BiometricEnrollDialogConfig
import com.briridor.ui.main.MainActivity

/**
 * Every answer is logged to all trackers before it is acted on.
 */
class BiometricEnrollResponseHandler(
    private val activity: MainActivity,
    private val result: BiometricEnrollDialogConfig.BiometricEnrollResponse,
) {
    /**
     * Must be called from a coroutine; the answer is fixed at construction, so each answer needs a
     * new handler.
     */
    suspend fun invoke() {
        // with(activity) lets the body reach the activity's viewModel and helper methods without
        // naming the receiver.
        with(activity) {
            viewModel.logBiometricEnrollDialogResultUseCase.trackers.forEach { tracker ->
                tracker.logBiometricEnrollResponse(result)
            }

            when (result) {
                BiometricEnrollDialogConfig.BiometricEnrollResponse.ENABLE -> {
                    val biometricManager = BiometricManager.from(this)

                    // Maps the check to three states. It is true when biometrics can authenticate,
                    // false when none are enrolled, and null for any other result code.
                    val isAuthenticated = when (biometricManager.canAuthenticate()) {
                        BiometricManager.BIOMETRIC_SUCCESS -> {
                            timber.log.Timber.d("App can authenticate using biometrics.")
                            true
                        }
                        // Example: a device with a sensor but no enrolled fingerprint returns this
                        // code, so the user is sent to the settings dialog.
                        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                            false
                        }
                        else -> {
                            // Codes such as no hardware or hardware unavailable land here and lead
                            // to handleNoRegisteredBiometrics.
                            null
                        }
                    }

                    // The null case covers every other canAuthenticate code, not just a missing
                    // enrollment.
                    when (isAuthenticated) {
                        true -> {
                            startBiometricEnrollment()
                        }

                        false -> {
                            showBiometricSettingsDialog()
                        }

                        else -> {
                            handleNoRegisteredBiometrics()
                        }
                    }
                }

                // Both dismissals reset all biometric data; only the never-remind flag differs.
                BiometricEnrollDialogConfig.BiometricEnrollResponse.NEVER_REMIND_AGAIN -> {
                    viewModel.resetAllBiometricData(userSuspendRequested = true)
                }

                BiometricEnrollDialogConfig.BiometricEnrollResponse.CANCEL -> {
                    viewModel.resetAllBiometricData(userSuspendRequested = false)
                }
            }
        }
    }
}
