/*
 * Describes a player account profile as Moshi decodes it from JSON, nesting
 * COPlayerVerificationsVO and COTemporaryPlayer objects.
 */
package com.briridor.model

import com.squareup.moshi.Json

/**
 * Every property is nullable, so absent or null JSON keys decode to null instead of failing, and
 * callers must null-check each field, including the Boolean flags. The country, franchise,
 * currency and language ids arrive as integers, while birth and lastLoginTime stay raw strings.
 */
data class COPlayerAccount(
    @param:Json(name = "id")
    val id: String?,
    @param:Json(name = "username")
    val username: String?,
    @param:Json(name = "email")
    val email: String?,
    @param:Json(name = "mobile")
    val mobile: String?,
    @param:Json(name = "mobileCountryCode")
    val mobileCountryCode: String?,
    @param:Json(name = "city")
    val city: String?,
    @param:Json(name = "firstName")
    val firstName: String?,
    @param:Json(name = "lastName")
    val lastName: String?,
    @param:Json(name = "gender")
    val gender: String?,
    @param:Json(name = "birth")
    val birth: String?,
    @param:Json(name = "countryId")
    val countryId: Int?,
    @param:Json(name = "franchiseId")
    val franchiseId: Int?,
    @param:Json(name = "currencyId")
    val currencyId: Int?,
    @param:Json(name = "languageId")
    val languageId: Int?,
    @param:Json(name = "isCasinoAndSportsBookProduct")
    val isCasinoAndSportsBookProduct: Boolean?,
    @param:Json(name = "playerVerificationsVO")
    val playerVerificationsVO: COPlayerVerificationsVO?,
    @param:Json(name = "lastLoginTime")
    val lastLoginTime: String?,
    @param:Json(name = "isRegistration")
    val isRegistration: Boolean?,
    @param:Json(name = "temporaryPlayer")
    val temporaryPlayer: COTemporaryPlayer?
)
