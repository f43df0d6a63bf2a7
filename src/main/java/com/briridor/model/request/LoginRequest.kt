/*
 * Login request body: credentials plus a numeric deviceId, an appLabel, a nullable appToken and a
 * compliance flag; each JSON key equals its property name.
 */
package com.briridor.model.request

import com.squareup.moshi.Json

data class LoginRequest(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String,
    @Json(name = "deviceId") val deviceId: Int,
    @Json(name = "appLabel") val appLabel: String,
    @Json(name = "appToken") val appToken: String?,
    @Json(name = "isComplianceTermsAccepted") val isComplianceTermsAccepted: Boolean
)
