/*
 * Shows the welcome dialog only under the SGA license: it reads the brand config once, loads the
 * dialog model and navigates to it when one exists.
 */
package app.main

import app.di.ActionShowWelcomeDialog
import viewmodel.BaseViewModel
import com.briridor.model.License
import com.briridor.ui.main.MainActivity
import kotlinx.coroutines.flow.first

internal class ShowWelcomeDialogAction(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        // first() suspends until the flow emits, then stops collecting.
        val brandConfig = activity.viewModel.getBrandConfig.stateRepository.brandConfigFlow.first()

        if (brandConfig == null ||
            brandConfig.license != License.SGA
            ) return

        val model = activity.viewModel.getWelcomeDialogDetailsUseCase.loadWelcomeDialogModel()

        model?.let {
            activity.viewModel.sendEvent(
                BaseViewModel.Event.Navigate(
                    ActionShowWelcomeDialog(model = it)
                )
            )
        }
    }

}
