package app.usecase

import app.repository.PlayerRepository
import com.fullstory.FS
import javax.inject.Inject
import kotlinx.coroutines.withContext

class UpdatePlayerPixelInfoUseCase @Inject constructor(
    private val playerRepository: PlayerRepository,
    private val getRemotePlayerPixelInfo: GetRemotePlayerPixelInfoUseCase,
    private val updateCustomerIdOnAnalytics: UpdateCustomerIdOnAnalytics,
    private val firebaseCrashlytics: fe.e_2
) {
    suspend fun updatePlayerPixelInfo() {
        val pixelInfo = getRemotePlayerPixelInfo()

        val pixelId = pixelInfo?.pid

        // A missing response or pid stops before anything is stored or sent to analytics.
        if (pixelInfo == null || pixelId == null) {
            firebaseCrashlytics.b(Exception("No pixelId from /tracking?old_pixel=login. The response we got is: $pixelInfo"))
            return
        }
        withContext(playerRepository.ioDispatcher) {
            playerRepository.updatePlayerPixelInfo(pixelInfo)
        }

        // Runs only after the pixel info is stored, so analytics and FullStory get the same pid.
        updateCustomerIdOnAnalytics.updateCustomerId(pixelId)
        FS.setUserVars(
            mapOf(
                "PID" to pixelId
            )
        )
    }
}
