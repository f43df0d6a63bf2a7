/*
 * Holds a success flag and optional argument maps, with a Moshi-generated JSON adapter.
 */
package com.briridor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BridgeResponse(var success: Boolean, val args: List<Map<String, Any>>? = null)
