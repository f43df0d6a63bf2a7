package com.briridor.model

import ah.k_2

/**
 * Both flags are non-nullable, unlike the fields of the other state models.
 */
data class COAuthenticationState(
    @k_2(name = "authenticated") val authenticated: Boolean,
    @k_2(name = "isValidateSessionEnabled") val isValidateSessionEnabled: Boolean
)
