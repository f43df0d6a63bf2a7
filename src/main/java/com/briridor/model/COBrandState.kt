package com.briridor.model

import ah.k_2

/**
 * Only myNotificationsEnabled is non-nullable; every other field, including menu and products, may
 * be null. Each name string must match its key exactly, including the capitalised HasPromotions.
 */
data class COBrandState(
    @k_2(name = "franchiseName") val franchiseName: String?,
    @k_2(name = "isGuestPlayer") val isGuestPlayer: Boolean?,
    @k_2(name = "isSwedishRegulatedFranchise") val isSwedishRegulatedFranchise: Boolean?,
    @k_2(name = "products") val products: List<String>?,
    @k_2(name = "regHeaderEnabled") val regHeaderEnabled: Boolean?,
    @k_2(name = "siteCode") val siteCode: String?,
    @k_2(name = "siteName") val siteName: String?,
    @k_2(name = "siteType") val siteType: String?,
    @k_2(name = "isShopEnabled") val isShopEnabled: Boolean?,
    @k_2(name = "HasPromotions") val HasPromotions: Boolean?,
    @k_2(name = "sgaTemporaryMandatoryTimeLimitEnabled") val sgaTemporaryMandatoryTimeLimitEnabled: Boolean?,
    @k_2(name = "ggaTemporaryDepositLimitEnabled") val ggaTemporaryDepositLimitEnabled: Boolean?,
    @k_2(name = "license") val license: String?,
    @k_2(name = "menu") val menu: COMenuInfo?,
    @k_2(name = "showNewCookieBanner") val showNewCookieBanner: Boolean?,
    @k_2(name = "myNotificationsEnabled") val myNotificationsEnabled: Boolean,
    @k_2(name = "isShopExternal") val isShopExternal: Boolean?,
    @k_2(name = "enableTempAccountFlow") val enableTempAccountFlow: Boolean?
) {
    /**
     * Callers must treat a null hamburger apart from an empty list.
     */
    data class COMenuInfo(
        @k_2(name = "hamburger") val hamburger: List<String>?
    )
}
