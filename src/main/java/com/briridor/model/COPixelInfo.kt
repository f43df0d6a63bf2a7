/*
 * Maps the pixel_playerId and pixel_cv JSON keys onto pid and cv.
 */
package com.briridor.model

import com.squareup.moshi.Json

data class COPixelInfo(
    @param:Json(name = "pixel_playerId")
    val pid: String?,
    @param:Json(name = "pixel_cv")
    val cv: String?
)
