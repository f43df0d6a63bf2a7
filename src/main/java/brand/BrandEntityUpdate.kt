/*
 * Works as a suspend (SiteConfig) -> SiteConfig transform, the shape that DataStore.updateData
 * accepts. It rebuilds the whole SiteConfig from a COBrandState and a welcome-bonus flag. Null
 * strings become empty strings and most null flags become false, so no field is carried over from
 * the previous config.
 */
package brand

import app.account.SiteConfig
import com.briridor.model.COBrandState

class BrandEntityUpdate(
    val state: COBrandState,
    val noAccountWelcomeBonus: Boolean
) : suspend (SiteConfig) -> SiteConfig {
    /**
     * Builds a new [SiteConfig] from [state]; [current] is not read.
     */
    override suspend operator fun invoke(current: SiteConfig): SiteConfig = SiteConfig.newBuilder().apply {
        siteCode = state.siteCode.orEmpty()
        siteName = state.siteName.orEmpty()
        siteType = state.siteType.orEmpty()
        franchiseName = state.franchiseName.orEmpty()
        // An absent license stays unset, so BrandDataSource reads the brand as none.
        state.license?.let { license = it }

        // A present hamburger list wins, even when it is empty. Otherwise products is used, and
        // null gives an empty list.
        val products = state.menu?.hamburger ?: state.products.orEmpty()
        addAllProducts(products)

        regHeaderEnabled = state.regHeaderEnabled ?: false
        isGuestPlayer = state.isGuestPlayer ?: false
        isSwedishRegulatedFranchise = state.isSwedishRegulatedFranchise ?: false
        isShopExternal = state.isShopExternal ?: false
        isShopEnabled = state.isShopEnabled ?: false
        hasPromotions = state.hasPromotions ?: false
        sgaTemporaryMandatoryTimeLimitEnabled = state.sgaTemporaryMandatoryTimeLimitEnabled ?: false
        ggaTemporaryDepositLimitEnabled = state.ggaTemporaryDepositLimitEnabled ?: false
        showNewCookieBanner = state.showNewCookieBanner ?: false
        myNotificationsEnabled = state.myNotificationsEnabled
        // This flag comes from the constructor argument, not from state.
        noAccountWelcomeBonusEnabled = noAccountWelcomeBonus
        enableTempAccountFlow = state.enableTempAccountFlow ?: false
    }.build()
}
