/*
 * Moshi model pairing a required COGeoIp value with a nullable bonus flag.
 */
package com.briridor.model.response

import com.squareup.moshi.Json
import com.briridor.model.COGeoIp

data class COConfigurationState(
    @Json(name = "geoIp") val geoIp: COGeoIp,
    @Json(name = "enableNoAccountWelcomeBonus") val enableNoAccountWelcomeBonus: Boolean?
)
