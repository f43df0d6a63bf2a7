/*
 * Maps the brand and site configuration JSON onto Kotlin properties through Moshi, with the menu's
 * hamburger list carried in the nested COMenuInfo type. Nullable fields take null when their key
 * is missing.
 */
package com.briridor.model

import com.squareup.moshi.Json

data class COBrandState(
    @Json(name = "franchiseName") val franchiseName: String?,
    @Json(name = "isGuestPlayer") val isGuestPlayer: Boolean?,
    @Json(name = "isSwedishRegulatedFranchise") val isSwedishRegulatedFranchise: Boolean?,
    @Json(name = "products") val products: List<String>?,
    @Json(name = "regHeaderEnabled") val regHeaderEnabled: Boolean?,
    @Json(name = "siteCode") val siteCode: String?,
    @Json(name = "siteName") val siteName: String?,
    @Json(name = "siteType") val siteType: String?,
    @Json(name = "isShopEnabled") val isShopEnabled: Boolean?,
    @Json(name = "HasPromotions") val hasPromotions: Boolean?,
    @Json(name = "sgaTemporaryMandatoryTimeLimitEnabled") val sgaTemporaryMandatoryTimeLimitEnabled: Boolean?,
    @Json(name = "ggaTemporaryDepositLimitEnabled") val ggaTemporaryDepositLimitEnabled: Boolean?,
    @Json(name = "license") val license: String?,
    @Json(name = "menu") val menu: COMenuInfo?,
    @Json(name = "showNewCookieBanner") val showNewCookieBanner: Boolean?,
    @Json(name = "myNotificationsEnabled") val myNotificationsEnabled: Boolean,
    @Json(name = "isShopExternal") val isShopExternal: Boolean?,
    @Json(name = "enableTempAccountFlow") val enableTempAccountFlow: Boolean?
) {
    /**
     * Keeps a null hamburger list distinct from an empty one.
     */
    data class COMenuInfo(
        @Json(name = "hamburger") val hamburger: List<String>?
    )
}
