/*
 * Reacts to the biometric disable dialog's answer. On DISABLE it clears stored biometric data and
 * then marks biometric login as disabled through the fragment's view model.
 */
package app.accountmenu

import androidx.lifecycle.lifecycleScope
import com.briridor.ui.accountmenu.AccountMenuFragment
import app.navigation.result.EnrollmentStatus
import app.dialog.BiometricDisableDialogConfig.BiometricDisableResponse
import kotlinx.coroutines.launch

/**
 * Handles the response of the biometric disable dialog.
 */
class BiometricResponseHandler(private val fragment: AccountMenuFragment) :
    Function1<BiometricDisableResponse, Unit> {
    override fun invoke(response: BiometricDisableResponse) {
        // Only the second response option disables biometric login
        if (response == BiometricDisableResponse.DISABLE) {
            // Runs in the view's lifecycle scope, so it needs a live view and is cancelled if the
            // view is destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.viewModel.resetBiometricDataUseCase.resetAllBiometricData()
                fragment.viewModel.setBiometricLoginStatusUseCase(EnrollmentStatus.DISABLED)
            }
        }
    }
}
