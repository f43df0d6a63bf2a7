/*
 * Runs the brand-config update job; if it returns false, a timeout error is posted to the view
 * model's error state.
 */
package app.bridge

import app.repository.updateBrandConfigJob
import com.briridor.repository.ErrorState
import com.briridor.ui.webcontainer.WebContainerFragmentViewModel

internal suspend fun updateBrandConfig(viewModel: WebContainerFragmentViewModel) {
    if (!viewModel.updateBrandConfigUseCase.state.updateBrandConfigJob()) {
        viewModel.updateErrorState.postErrorState(ErrorState.TimeoutError)
    }
}
