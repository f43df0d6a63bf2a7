/*
 * Carries an id, name, stated argument count and Argument list, serialized with Moshi.
 */
package com.briridor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostMessage(
    val id: Int, val name: String, val argsCount: Int, val args: List<Argument>
)
