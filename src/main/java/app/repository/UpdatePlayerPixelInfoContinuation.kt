package app.repository

import app.account.updatePixelInfoBlock
import com.briridor.model.COPixelInfo

internal suspend fun PlayerRepository.updatePlayerPixelInfo(pixelInfo: COPixelInfo) {
    // The given pixelInfo goes into pixelInfoStore as is; nothing is fetched.
    playerStore.pixelInfoStore.updateData { updatePixelInfoBlock(pixelInfo) }
}
