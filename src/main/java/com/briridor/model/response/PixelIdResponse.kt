/*
 * Holds the eventInfo string from a JSON reply, which may be null or absent.
 */
package com.briridor.model.response

import com.squareup.moshi.Json

data class PixelIdResponse (
    @Json(name = "eventInfo")
    val eventInfo: String?
)
