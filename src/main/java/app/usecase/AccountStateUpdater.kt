/*
 * Copies the account state from the state repository into the player repository, reading and
 * writing each on its own repository's dispatcher.
 */
package app.usecase

import app.repository.PlayerRepository
import app.repository.StateRepository
import kotlinx.coroutines.withContext

class AccountStateUpdater(
    val playerRepository: PlayerRepository,
    val stateRepository: StateRepository
) {
    suspend operator fun invoke() {
        // A null account state skips the write entirely.
        withContext(stateRepository.dispatcher) {
            stateRepository.accountState()
        }?.let { accountState ->
            withContext(playerRepository.ioDispatcher) {
                playerRepository.updatePlayerAccountState(accountState)
            }
        }
    }
}
