/*
 * Fetches the player's pixel info JSON string from the repository on the repository's IO
 * dispatcher. It then decodes that string into COPixelInfo with the Moshi instance held by the
 * JSON use case. A null string yields null, and any decoding exception also yields null.
 */
package app.usecase

import app.repository.PlayerRepository
import app.repository.getRemotePixelInfo
import com.briridor.model.COPixelInfo
import kotlinx.coroutines.withContext

class GetRemotePlayerPixelInfo constructor(
    val playerRepository: PlayerRepository,
    val deserializeStringToObject: ParseJsonUseCase
) {
    suspend operator fun invoke(): COPixelInfo? {
        return withContext(playerRepository.ioDispatcher) {
            playerRepository.getRemotePixelInfo()
        }
            ?.let { pixelInfo ->
                try {
                    // fromJson can itself return null, for example when the JSON text is the
                    // literal null.
                    deserializeStringToObject
                        .moshi
                        .adapter(COPixelInfo::class.java)
                        .fromJson(pixelInfo)
                } catch (exception: Exception) {
                    null
                }

            }
    }
}
