/*
 * Writes the casino net position into the player cache's progress value, where its observers read
 * it.
 */
package app.usecase

import app.repository.PlayerRepository

class UpdateCasinoNetPositionUseCase(val playerRepository: PlayerRepository) {

    fun updateCasinoNetPosition(casinoNetPosition: Double) {
        // Progress is written as given, with no range check.
        playerRepository.playerCache.progress.value = casinoNetPosition
    }
}
