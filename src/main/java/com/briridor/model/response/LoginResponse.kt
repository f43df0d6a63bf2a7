package com.briridor.model.response

import ah.k_2

/**
 * Both fields default to null, so callers must handle a missing sessionKey.
 */
data class LoginResponse(
    @k_2(name = "email") val email: String? = null,
    @k_2(name = "sessionKey") val sessionKey: String? = null
)
