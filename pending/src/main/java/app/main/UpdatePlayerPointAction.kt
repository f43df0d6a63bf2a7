package app.main

import app.repository.UpdatePlayerPointContinuation
import com.briridor.ui.main.MainActivityViewModel
import kotlinx.coroutines.withContext

internal class UpdatePlayerPointAction(
    private val viewModel: MainActivityViewModel
) {
    suspend operator fun invoke() {
        // The point continuation runs on the repository's ioDispatcher. This call returns only
        // after it completes.
        withContext(
            context = viewModel.updatePlayerPointUseCase.playerRepository.ioDispatcher
        ) {
            UpdatePlayerPointContinuation(
                playerRepository = viewModel.updatePlayerPointUseCase.playerRepository
            )()
        }
    }
}
