/*
 * Builds a PlayerIdentity from COPixelInfo, storing empty strings for a missing pid or cv.
 */
package app.account

import com.briridor.model.COPixelInfo

suspend fun updatePixelInfoBlock(info: COPixelInfo): PlayerIdentity {
    val builder = PlayerIdentity.newBuilder()
    builder.setPid(info.pid ?: "")
    builder.setCv(info.cv ?: "")
    return builder.build()
}
