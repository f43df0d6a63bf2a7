/*
 * Request body carrying a password and whether the compliance terms were accepted.
 */
package com.briridor.model.request

import com.squareup.moshi.Json

data class BiometricLoginRequest(
    @Json(name = "password") val password: String,
    @Json(name = "isComplianceTermsAccepted") val isComplianceTermsAccepted: Boolean
)
