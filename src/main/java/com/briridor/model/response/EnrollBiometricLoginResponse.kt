package com.briridor.model.response

import ah.k_2

/**
 * Response model for enroll biometric login API.
 */
data class EnrollBiometricLoginResponse(
    @k_2(name = "token") val token: String?
)
