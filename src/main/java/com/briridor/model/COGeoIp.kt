/*
 * Carries an IP geolocation result that Moshi decodes from JSON keys matching the property names.
 */
package com.briridor.model

import com.squareup.moshi.Json

/**
 * Only countryCode is non-null, so a Kotlin-aware Moshi adapter fails when that key is missing;
 * coordinates stay strings.
 */
data class COGeoIp(
    @param:Json(name = "ip")
    val ip : String?,
    @param:Json(name = "countryCode")
    val countryCode : String,
    @param:Json(name = "countryName")
    val countryName : String?,
    @param:Json(name = "regionCode")
    val regionCode: String?,
    @param:Json(name = "regionName")
    val regionName: String?,
    @param:Json(name = "city")
    val city: String?,
    @param:Json(name = "zipCode")
    val zipCode: String?,
    @param:Json(name = "timeZone")
    val timeZone: String?,
    @param:Json(name = "latitude")
    val latitude: String?,
    @param:Json(name = "longitude")
    val longitude: String?
)
