package app.usecase

import app.repository.PlayerRepository

class PlayerDurationUpdater(val playerRepository: PlayerRepository) {

    fun updateDuration(duration: Long?) {
        // Null is stored as-is, clearing any known duration.
        playerRepository.playerCache.duration.value = duration
    }
}
