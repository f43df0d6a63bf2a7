/*
 * Moshi-mapped verification flags; each is a mutable nullable Boolean, so null stays apart from
 * false and values can change after parsing.
 */
package com.briridor.model

import com.squareup.moshi.Json

data class COPlayerVerificationsVO(
    @Json(name = "emailStatus") var emailStatus: Boolean?,
    @Json(name = "mobileStatus") var mobileStatus: Boolean?,
    @Json(name = "nemIdStatus") var nemIdStatus: Boolean?,
    @Json(name = "mitIdStatus") var mitIdStatus: Boolean?,
    @Json(name = "checkinStatus") var checkinStatus: Boolean?
)
