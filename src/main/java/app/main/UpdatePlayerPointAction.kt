/*
 * Refreshes the player's points by moving to the player repository's I/O dispatcher and running a
 * continuation lambda that calls the updatePlayerPoint extension.
 */
package app.main

import app.repository.PlayerRepository
import app.repository.updatePlayerPoint
import com.briridor.ui.main.MainActivityViewModel
import kotlinx.coroutines.withContext

internal class UpdatePlayerPointAction(
    private val viewModel: MainActivityViewModel
) {
    suspend operator fun invoke() {
        withContext(
            context = viewModel.updatePlayerPointUseCase.playerRepository.ioDispatcher
        ) {
            // Built and called at once, so invoke returns only after the points update finishes on
            // that dispatcher.
            UpdatePlayerPointContinuation(
                playerRepository = viewModel.updatePlayerPointUseCase.playerRepository
            )()
        }
    }
}

/** The player's points refresh, run as a step on the repository's dispatcher. */
@Suppress("FunctionName")
internal fun UpdatePlayerPointContinuation(playerRepository: PlayerRepository): suspend () -> Unit = {
    playerRepository.updatePlayerPoint()
}
