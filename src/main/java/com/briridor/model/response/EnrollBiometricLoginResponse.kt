package com.briridor.model.response

import com.squareup.moshi.Json

/**
 * Response model for enroll biometric login API.
 */
data class EnrollBiometricLoginResponse(
    @Json(name = "token") val token: String?
)
