package com.briridor.model

import ah.k_2

/**
 * Property names pid and cv differ from their annotated names.
 */
data class COPixelInfo(
    @param:k_2(name = "pixel_playerId")
    val pid: String?,
    @param:k_2(name = "pixel_cv")
    val cv: String?
)
