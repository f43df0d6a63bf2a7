/*
 * Refreshes the player's balance by switching to the player repository's I/O dispatcher and
 * running a continuation lambda that calls updatePlayerBalance.
 */
package app.main

import app.repository.PlayerRepository
import com.briridor.ui.main.MainActivityViewModel
import kotlinx.coroutines.withContext

internal class UpdatePlayerBalanceAction(
    private val viewModel: MainActivityViewModel
) {
    suspend operator fun invoke() {
        withContext(
            context = viewModel.updatePlayerBalanceUseCase.playerRepository.ioDispatcher
        ) {
            // Built and called at once, so invoke returns only after updatePlayerBalance finishes
            // on that dispatcher.
            UpdatePlayerBalanceContinuation(
                playerRepository = viewModel.updatePlayerBalanceUseCase.playerRepository
            )()
        }
    }
}

/** The player's balance refresh, run as a step on the repository's dispatcher. */
@Suppress("FunctionName")
internal fun UpdatePlayerBalanceContinuation(playerRepository: PlayerRepository): suspend () -> Unit = {
    playerRepository.updatePlayerBalance()
}
