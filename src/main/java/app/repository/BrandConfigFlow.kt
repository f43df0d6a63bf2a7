/*
 * Adapts a flow of SiteConfig into a flow of BrandConfigModel by wrapping the collector. Each
 * collect call on this flow starts its own collection of the source, and every emitted value is
 * mapped and then forwarded downstream. A null SiteConfig is forwarded as null.
 */
package app.repository

import com.briridor.model.BrandConfigModel
import com.briridor.model.License
import app.account.SiteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BrandConfigFlow(private val source: Flow<SiteConfig?>) : Flow<BrandConfigModel?> {
  override suspend fun collect(collector: FlowCollector<BrandConfigModel?>) = source.collect(
    BrandConfigCollector(collector)
  )

  /**
   * Generic in T so it can be passed to source.collect; the cast in emit holds because the source
   * is a Flow<SiteConfig?>.
   */
  private class BrandConfigCollector<T>(private val downstream: FlowCollector<BrandConfigModel?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
      val brandConfig = (value as SiteConfig?)?.let {
        // Blank strings and an empty products list become null, so "" or "  " for siteCode gives
        // siteCode = null. License.valueOf throws IllegalArgumentException for a name that is not
        // a License constant, which ends the collection. hasPromotions maps to
        // isPromotionsEnabled, and the other booleans are copied unchanged.
        BrandConfigModel(
          siteCode = it.siteCode.ifBlank { null },
          siteName = it.siteName.ifBlank { null },
          siteType = it.siteType.ifBlank { null },
          franchiseName = it.franchiseName.ifBlank { null },
          license = it.license?.let { entry ->
            License.valueOf(entry)
          },
          products = it.productsList.ifEmpty { null },
          regHeaderEnabled = it.regHeaderEnabled,
          isGuestPlayer = it.isGuestPlayer,
          isSwedishRegulatedFranchise = it.isSwedishRegulatedFranchise,
          isShopExternal = it.isShopExternal,
          isShopEnabled = it.isShopEnabled,
          isPromotionsEnabled = it.hasPromotions,
          sgaTemporaryMandatoryTimeLimitEnabled = it.sgaTemporaryMandatoryTimeLimitEnabled,
          ggaTemporaryDepositLimitEnabled = it.ggaTemporaryDepositLimitEnabled,
          showNewCookieBanner = it.showNewCookieBanner,
          myNotificationsEnabled = it.myNotificationsEnabled,
          noAccountWelcomeBonusEnabled = it.noAccountWelcomeBonusEnabled,
          enableTempAccountFlow = it.enableTempAccountFlow,
        )
      }

      downstream.emit(brandConfig)
    }
  }
}
