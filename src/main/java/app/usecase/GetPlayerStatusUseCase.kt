package app.usecase

import app.repository.PlayerRepository
import com.briridor.model.PlayerStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class GetPlayerStatusUseCase(
    val playerRepository: PlayerRepository,
    val isWebFirstLoadCompleted: IsWebFirstLoadCompletedUseCase,
) {
    operator fun invoke(): Flow<PlayerStatus> {
        // Emits a status only while firstLoadCompleted is true. Nothing emits until both flows have
        // produced a value.
        return combine(
            playerRepository.playerStatus,
            isWebFirstLoadCompleted.webRoutingRepository.firstLoadCompletedFlow,
        ) { status, firstLoadCompleted ->
            if (firstLoadCompleted) status else null
        }.filterNotNull()
    }
}
