package com.briridor.model

import ah.k_2

/**
 * Every field is nullable, so callers must handle each one being null.
 */
data class COAccountState(
    @k_2(name = "currency") val currency: String?,
    @k_2(name = "locale") val locale: String?,
    @k_2(name = "useMyActivities") val useMyActivities: Boolean?,
)
