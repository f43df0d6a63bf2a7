package com.briridor.model

import ah.k_2

/**
 * Every property is nullable, id included, so callers must null-check each one. Data-class equals
 * and hashCode cover all nineteen properties, so two accounts differing only in lastLoginTime are
 * unequal; nested objects compare by their own equals.
 */
data class COPlayerAccount(
    @param:k_2(name = "id")
    val id: String?,
    @param:k_2(name = "username")
    val username: String?,
    @param:k_2(name = "email")
    val email: String?,
    @param:k_2(name = "mobile")
    val mobile: String?,
    @param:k_2(name = "mobileCountryCode")
    val mobileCountryCode: String?,
    @param:k_2(name = "city")
    val city: String?,
    @param:k_2(name = "firstName")
    val firstName: String?,
    @param:k_2(name = "lastName")
    val lastName: String?,
    @param:k_2(name = "gender")
    val gender: String?,
    @param:k_2(name = "birth")
    val birth: String?,
    @param:k_2(name = "countryId")
    val countryId: Int?,
    @param:k_2(name = "franchiseId")
    val franchiseId: Int?,
    @param:k_2(name = "currencyId")
    val currencyId: Int?,
    @param:k_2(name = "languageId")
    val languageId: Int?,
    @param:k_2(name = "isCasinoAndSportsBookProduct")
    val isCasinoAndSportsBookProduct: Boolean?,
    @param:k_2(name = "playerVerificationsVO")
    val playerVerificationsVO: COPlayerVerificationsVO?,
    @param:k_2(name = "lastLoginTime")
    val lastLoginTime: String?,
    @param:k_2(name = "isRegistration")
    val isRegistration: Boolean?,
    @param:k_2(name = "temporaryPlayer")
    val temporaryPlayer: COTemporaryPlayer?
)
