/*
 * Moshi-mapped points record: an Int amount plus a lastChange kept as plain text.
 */
package com.briridor.model

import com.squareup.moshi.Json

data class COPlayerPoint(
    @Json(name = "lastChange") val lastChange: String,
    @Json(name = "amount") val amount: Int
)
