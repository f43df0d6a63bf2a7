/*
 * Holds the arguments a message may carry; every property is optional and defaults to null, so
 * JSON may supply any subset of keys.
 */
package com.briridor.model

import com.squareup.moshi.JsonClass

/**
 * This annotation makes Moshi use ArgumentJsonAdapter instead of reflecting over the class.
 */
@JsonClass(generateAdapter = true)
data class Argument(
    val email: String? = null,
    val credential: Credential? = null,
    val paymentType: String? = null,
    val registryClass: String? = null,
    val delegate: String? = null,
    val props: Map<String, Any?>? = null,
    val authenticated: Boolean? = null,
    val unreadCount: Int? = null,
    val show: Boolean? = null,
    val cnp: Double? = null,
    val type: String? = null,
    val payload: HeaderUpdatePayload? = null,
    val encryptedPlayerId : String? = null,
    val success: Boolean? = null,
    val url: String? = null
)
