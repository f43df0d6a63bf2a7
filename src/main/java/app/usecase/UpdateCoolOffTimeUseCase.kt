/*
 * Stores the cool-off time, or null, in the player cache's duration value.
 */
package app.usecase

import app.repository.PlayerRepository

class UpdateCoolOffTimeUseCase(val playerRepository: PlayerRepository) {

    fun updateCoolOffTime(coolOffTime: Long?) {
        // Null is stored as-is, clearing any known duration.
        playerRepository.playerCache.duration.value = coolOffTime
    }
}
