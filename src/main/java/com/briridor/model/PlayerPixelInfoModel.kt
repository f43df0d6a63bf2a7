/*
 * Value holder for two nullable strings, compared and copied by value.
 */
package com.briridor.model

data class PlayerPixelInfoModel(
    val pid: String?,
    val cv: String?,
)
