/*
 * Holds a user's login fields and two flags; Moshi maps it to JSON and it supports Java
 * serialization.
 */
package com.briridor.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Credential(
    var email: String? = null,
    var pid: String? = null,
    var username: String? = null,
    var password: String? = null,
    val deviceId: Int? = null,
    var loggedOut: Boolean = false,
    var biometricEnabled: Boolean = false
) : Serializable
