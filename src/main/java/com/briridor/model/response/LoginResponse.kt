/*
 * Login reply with a nullable email and session key, both defaulting null.
 */
package com.briridor.model.response

import com.squareup.moshi.Json

data class LoginResponse(
    @Json(name = "email") val email: String? = null,
    @Json(name = "sessionKey") val sessionKey: String? = null
)
