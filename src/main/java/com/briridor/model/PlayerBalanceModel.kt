/*
 * Holds a balance amount, its currency and a preformatted display string.
 */
package com.briridor.model

data class PlayerBalanceModel(
    val currency: String,
    val amount: Double,
    val formattedBalance: String,
)
