/*
 * Holds the PlayerRepository it is given and declares no methods of its own.
 */
package app.usecase

import app.repository.PlayerRepository

class GetPlayerVerificationsUseCase(
    val playerRepository: PlayerRepository,
)
