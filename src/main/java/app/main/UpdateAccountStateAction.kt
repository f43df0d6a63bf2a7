package app.main

import com.briridor.ui.main.MainActivityViewModel

internal class UpdateAccountStateAction(
    private val viewModel: MainActivityViewModel
) {
    /**
     * All the work is delegated to updatePlayerAccountStateUseCase.invoke.
     */
    suspend operator fun invoke() {
        viewModel.updatePlayerAccountStateUseCase.invoke()
    }
}
