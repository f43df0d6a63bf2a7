/*
 * Wraps the JSON "map" field as a non-null string-keyed map.
 */
package com.briridor.model.response

import com.squareup.moshi.Json

data class GenericMapResponse(
    @Json(name = "map") val map: Map<String, Any>
)
