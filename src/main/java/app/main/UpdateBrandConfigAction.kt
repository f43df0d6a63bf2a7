/*
 * Runs the brand-config update job on the use case's dispatcher and posts a TimeoutError when the
 * job reports failure.
 */
package app.main

import app.repository.updateBrandConfigJob
import com.briridor.repository.ErrorState
import com.briridor.ui.main.MainActivityViewModel
import kotlinx.coroutines.withContext

internal class UpdateBrandConfigAction(
    private val viewModel: MainActivityViewModel
) {
    suspend operator fun invoke() {
        (withContext(viewModel.updateBrandConfigUseCase.state.dispatcher) {
            // Only a false result from the job triggers the error; any other result does nothing.
            viewModel.updateBrandConfigUseCase.state.updateBrandConfigJob()
        } == false)

            .let { isFailed ->
                if (isFailed) {
                    viewModel.updateErrorState.postErrorState(errorState = ErrorState.TimeoutError)
                }
            }
    }
}
