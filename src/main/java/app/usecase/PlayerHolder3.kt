package app.usecase

import app.repository.PlayerRepository

/**
 * Exposes the player repository as a property and adds no behavior.
 */
class PlayerHolder3(val player : PlayerRepository)
