/*
 * Moshi-mapped server details holding a non-null host string and vertical string.
 */
package com.briridor.model

import com.squareup.moshi.Json

data class COServerInfo(
    @Json(name = "host") val host: String,
    @Json(name = "vertical") val vertical: String
)
