/*
 * Moshi-mapped player balance pairing a currency string, a Double amount and a ready-formatted
 * text.
 */
package com.briridor.model

import com.squareup.moshi.Json

data class COPlayerBalance(
    @Json(name = "currency")
    val currency: String,
    @Json(name = "amount")
    val amount: Double,
    @Json(name = "formattedBalance")
    val formattedBalance: String
)
