package app.usecase

import app.repository.PlayerRepository

class PlayerProgressUpdater(val playerRepository: PlayerRepository) {

    fun updateProgress(progress: Double) {
        // Progress is written as given, with no range check.
        playerRepository.playerCache.progress.value = progress
    }
}
