/*
 * Moshi-mapped temporary-player state: two nullable flags and a nullable Long startTime.
 */
package com.briridor.model

import com.squareup.moshi.Json

data class COTemporaryPlayer(
    @Json(name = "temporary") val temporary: Boolean?,
    @Json(name = "expired") val expired: Boolean?,
    @Json(name = "startTime") val startTime: Long?
)
