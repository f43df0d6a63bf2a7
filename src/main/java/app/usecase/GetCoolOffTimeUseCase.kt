package app.usecase

import app.repository.PlayerRepository

/**
 * Exposes the player repository and the cool-off period it holds.
 */
class GetCoolOffTimeUseCase(val player : PlayerRepository) {
    /** The cool-off period the web page last reported, null when there is none. */
    operator fun invoke() = player.coolOffTime
}
