/*
 * Fetches the player's pixel info, saves it through the player repository on the IO dispatcher,
 * then pushes the pixel ID as the analytics customer ID and as the FullStory PID user var.
 */
package app.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.repository.PlayerRepository
import app.repository.updatePlayerPixelInfo
import com.fullstory.FS
import javax.inject.Inject
import kotlinx.coroutines.withContext

class UpdatePlayerPixelInfoUseCase @Inject constructor(
    private val playerRepository: PlayerRepository,
    private val getRemotePlayerPixelInfo: GetRemotePlayerPixelInfo,
    private val updateCustomerIdOnAnalytics: UpdateCustomerIdOnAnalytics,
    private val firebaseCrashlytics: FirebaseCrashlytics
) {
    suspend fun updatePlayerPixelInfo() {
        val pixelInfo = getRemotePlayerPixelInfo()

        val pixelId = pixelInfo?.pid

        // A missing response or pid is recorded to Crashlytics with the response text, and nothing
        // is stored or sent.
        if (pixelInfo == null || pixelId == null) {
            firebaseCrashlytics.recordException(Exception("No pixelId from /tracking?old_pixel=login. The response we got is: $pixelInfo"))
            return
        }
        withContext(playerRepository.ioDispatcher) {
            playerRepository.updatePlayerPixelInfo(pixelInfo)
        }

        // Analytics updates run only after the repository call returns.
        updateCustomerIdOnAnalytics.updateCustomerId(pixelId)
        FS.setUserVars(
            mapOf(
                "PID" to pixelId
            )
        )
    }
}
