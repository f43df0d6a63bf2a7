/*
 * Holds four nullable location strings; Moshi generates its JSON adapter.
 */
package com.briridor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebLocation(
    val href: String?,
    val origin: String?,
    val pathname: String?,
    val search: String?
)
