package app.main

import com.briridor.ui.main.MainActivityViewModel

internal class UpdateAccountStateAction(
    private val viewModel: MainActivityViewModel
) {
    /**
     * All the work is delegated to updatePlayerAccountStateUseCase.updateAccountState.
     */
    suspend operator fun invoke() {
        viewModel.updatePlayerAccountStateUseCase.updateAccountState()
    }
}
