package app.usecase

import app.repository.PlayerRepository
import app.repository.playerLoggedInStatus
import com.briridor.model.getPlayer
import kotlinx.coroutines.withContext

/**
 * Checks if the player is logged in. If they are, checks the player status and
 * updates the account if needed; if not, logs out.
 */
class LoginStatusChecker(
    val playerRepository: PlayerRepository,
    val getBaseUrl: GetBaseUrlUseCase,
    val logoutUseCase: LogoutUseCase,
    val getPlayerStatusUseCase: GetPlayerStatusUseCase,
    val updatePlayerAccountUseCase: PlayerAccountUpdater,
) {
    suspend fun isLoggedIn(): Boolean {
        val baseUrl = getBaseUrl.baseUrlRepository.baseUrl
        // A null or empty base URL returns false at once, skipping both the login check and the
        // logout call.
        if (baseUrl.isNullOrEmpty()) return false
        return if (
            withContext(playerRepository.ioDispatcher) {
                playerRepository.playerLoggedInStatus()
            }
        ) {
            val status = getPlayerStatusUseCase()
            val player = status.getPlayer()
            // A status without a player triggers an account update; the result is still true.
            if (player == null) {
                updatePlayerAccountUseCase()
            }
            true
        } else {
            // When not logged in, log out with false before returning false.
            logoutUseCase(false)
            false
        }
    }
}
