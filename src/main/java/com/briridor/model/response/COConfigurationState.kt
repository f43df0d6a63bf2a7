package com.briridor.model.response

import ah.k_2
import com.briridor.model.COGeoIp

/**
 * geoIp is non-nullable, but enableNoAccountWelcomeBonus may be null.
 */
data class COConfigurationState(
    @k_2(name = "geoIp") val geoIp: COGeoIp,
    @k_2(name = "enableNoAccountWelcomeBonus") val enableNoAccountWelcomeBonus: Boolean?
)
