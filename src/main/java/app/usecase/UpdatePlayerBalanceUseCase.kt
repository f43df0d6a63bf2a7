/*
 * Built through an @Inject constructor, it holds a PlayerRepository and has an empty class body.
 */
package app.usecase

import app.repository.PlayerRepository
import javax.inject.Inject

class UpdatePlayerBalanceUseCase @Inject constructor(
    val playerRepository: PlayerRepository
) {
}
