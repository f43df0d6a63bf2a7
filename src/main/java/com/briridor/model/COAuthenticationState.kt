/*
 * Holds session flags mapped from JSON by Moshi; both fields are non-null, so each key must be
 * present.
 */
package com.briridor.model

import com.squareup.moshi.Json

data class COAuthenticationState(
    @Json(name = "authenticated") val authenticated: Boolean,
    @Json(name = "isValidateSessionEnabled") val isValidateSessionEnabled: Boolean
)
