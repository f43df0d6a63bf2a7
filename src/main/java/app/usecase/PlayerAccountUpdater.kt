/*
 * Asks the player repository to update the player account, running the call on that repository's
 * IO dispatcher.
 */
package app.usecase

import app.repository.PlayerRepository
import kotlinx.coroutines.withContext

class PlayerAccountUpdater(
    val playerRepository: PlayerRepository
) {
    suspend operator fun invoke() {
        withContext(playerRepository.ioDispatcher) {
            playerRepository.updatePlayerAccount()
        }
    }
}
