package com.briridor.model

import ah.k_2

/**
 * Only countryCode is non-nullable, so it must always be supplied; latitude and longitude stay
 * strings and need parsing before arithmetic.
 */
data class COGeoIp(
    @param:k_2(name = "ip")
    val ip : String?,
    @param:k_2(name = "countryCode")
    val countryCode : String,
    @param:k_2(name = "countryName")
    val countryName : String?,
    @param:k_2(name = "regionCode")
    val regionCode: String?,
    @param:k_2(name = "regionName")
    val regionName: String?,
    @param:k_2(name = "city")
    val city: String?,
    @param:k_2(name = "zipCode")
    val zipCode: String?,
    @param:k_2(name = "timeZone")
    val timeZone: String?,
    @param:k_2(name = "latitude")
    val latitude: String?,
    @param:k_2(name = "longitude")
    val longitude: String?
)
