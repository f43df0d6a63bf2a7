/*
 * Holds the login request fields; every field is nullable and has no default.
 */
package com.briridor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginBody(
    val email: String?,
    val password: String?,
    val deviceId: String?,
    val appLabel: String?,
    val appToken: String?,
    val isComplianceTermsAccepted: Boolean?
)
