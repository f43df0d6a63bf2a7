/*
 * Holds a code, an error and an error description, each nullable; only code is mutable.
 */
package com.briridor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MitIDVerificationPayload(var code: String?,
                                           val error: String?,
                                           val error_description: String?)
