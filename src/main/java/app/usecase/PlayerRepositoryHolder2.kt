package app.usecase

import app.repository.PlayerRepository

/**
 * Only exposes the given PlayerRepository; it adds no behavior.
 */
class PlayerRepositoryHolder2(
    val playerRepository: PlayerRepository,
)
