/*
 * Runs the support-config update job from the view model's state repository and suspends the
 * caller until that job completes.
 */
package app.hamburgermenu

import com.briridor.ui.hamburgermenu.HamburgerMenuFragmentViewModel
import app.repository.updateSupportConfigJob
import kotlinx.coroutines.withContext

internal class FetchSupportStateLambda(private val viewModel: HamburgerMenuFragmentViewModel) {

    suspend operator fun invoke() {
        // Inside run, dispatcher and updateSupportConfigJob both resolve against the repository as
        // receiver.
        viewModel.updateSupportConfig.stateRepository.run {
            // This suspends until updateSupportConfigJob finishes on the repository's own
            // dispatcher.
            withContext(dispatcher) { updateSupportConfigJob() }
        }
    }
}
