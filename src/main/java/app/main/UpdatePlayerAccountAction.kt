package app.main

import com.briridor.ui.main.MainActivityViewModel

internal class UpdatePlayerAccountAction(
    private val viewModel: MainActivityViewModel
) {
    /**
     * All the work is delegated to updatePlayerAccountUseCase.invoke.
     */
    suspend operator fun invoke() {
        viewModel.updatePlayerAccountUseCase.invoke()
    }
}
