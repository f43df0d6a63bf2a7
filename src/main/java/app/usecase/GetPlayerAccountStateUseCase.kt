/*
 * Exposes the player's stored account state as a flow, skipping any null emissions from the
 * repository.
 */
package app.usecase

import app.repository.PlayerRepository
import com.briridor.model.PlayerAccountStateModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Gives the player's stored account state.
 */
class GetPlayerAccountStateUseCase @Inject constructor(
    val playerRepository: PlayerRepository
) {
    /**
     * filterNotNull means collectors wait until a state exists and never receive null.
     */
    operator fun invoke(): Flow<PlayerAccountStateModel> = playerRepository.playerAccountState.filterNotNull()
}
