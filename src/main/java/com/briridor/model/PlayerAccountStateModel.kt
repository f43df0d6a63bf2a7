/*
 * Value holder for a player's currency, locale and activity flag.
 */
package com.briridor.model

data class PlayerAccountStateModel(
    val currency: String?,
    val locale: String?,
    val useMyActivities: Boolean,
)
