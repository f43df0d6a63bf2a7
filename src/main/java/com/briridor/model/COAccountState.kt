/*
 * Holds account settings mapped from JSON by Moshi; every field is nullable, so a missing key
 * yields null.
 */
package com.briridor.model

import com.squareup.moshi.Json

data class COAccountState(
    @Json(name = "currency") val currency: String?,
    @Json(name = "locale") val locale: String?,
    @Json(name = "useMyActivities") val useMyActivities: Boolean?,
)
