/*
 * Holds a PlayerRepository, the same type four other use cases here hold, and declares no methods.
 */
package app.usecase

import app.repository.PlayerRepository

class UpdateNewNotificationCountUseCase(
    val playerRepository: PlayerRepository
)
