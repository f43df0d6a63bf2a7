/*
 * Moshi model of a fetch request: a path string plus optional arguments made of headers, a method
 * and a LoginBody, with an enum of known path strings.
 */
package com.briridor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchEvent(
    val path: String,
    val args: Args
) {
    @JsonClass(generateAdapter = true)
    data class Args(
        val headers: Header?,
        val method: String?,
        val body: LoginBody?
    ) {
        @JsonClass(generateAdapter = true)
        data class Header(
            @Json(name = "Content-Type")
            val contentType: String?
        )
    }

    /**
     * The path property is a plain String, so paths outside this enum are still accepted.
     */
    enum class PATH(val path: String) {
        PLAYER_ACCOUNT("/player/account"),
        TRACKING_OLD_PIXEL_LOGIN("/tracking/?old_pixel=login")
    }
}
