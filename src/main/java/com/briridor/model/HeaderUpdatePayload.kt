/*
 * Holds an optional cool-off flag and timestamp, both defaulting to null.
 */
package com.briridor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeaderUpdatePayload(val coolOffPeriodOn: Boolean? = null, val coolOffTimeStamp: Long? = null)
