/*
 * Holds one site's brand configuration: nullable identifying fields such as code, name, type and
 * license, plus non-null feature flags, with one helper that checks the site type.
 */
package com.briridor.model

data class BrandConfigModel(
    val siteCode: String?,
    val siteName: String?,
    val siteType: String?,
    val franchiseName: String?,
    val license: License?,
    val products: List<String>?,
    val regHeaderEnabled: Boolean,
    val isGuestPlayer: Boolean,
    val isSwedishRegulatedFranchise: Boolean,
    val isShopExternal: Boolean,
    val isShopEnabled: Boolean,
    val isPromotionsEnabled: Boolean,
    val sgaTemporaryMandatoryTimeLimitEnabled: Boolean,
    val ggaTemporaryDepositLimitEnabled: Boolean,
    val showNewCookieBanner: Boolean,
    val myNotificationsEnabled: Boolean,
    val noAccountWelcomeBonusEnabled: Boolean,
    val enableTempAccountFlow: Boolean
) {
    /**
     * Compares exactly against the uppercase string REGULAR, so a null or differently cased
     * siteType returns false.
     */
    fun isRegularSiteType(): Boolean {
        return siteType == "REGULAR"
    }
}
