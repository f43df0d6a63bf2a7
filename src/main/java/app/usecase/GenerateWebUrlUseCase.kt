/*
 * Builds the web URL from the base URL plus a product prefix taken from remote config, the stored
 * last product, or a localized default.
 */
package app.usecase

import app.navigation.result.getFromStore
import app.repository.PreferencesRepository
import com.briridor.lyllo.R
import com.briridor.model.UrlConfig
import javax.inject.Inject

class GenerateWebUrlUseCase @Inject constructor(
    private val getBaseUrl: GetBaseUrlUseCase,
    private val getLastProduct: GetLastProductUseCase,
    private val getStringResource: StringResourceProvider,
    private val getUrlConfig: GetUrlConfigUseCase,
) {
    suspend fun generateWebUrl(): String {
        val remoteConfig = getUrlConfig.remoteConfigRepository.remoteConfig
        // When isNotEmpty holds, the remote initial_product wins over any stored product.
        val urlConfig = UrlConfig(remoteConfig.getString("domain"), remoteConfig.getString("domain_name"), remoteConfig.getString("initial_product"))
        val baseUrl = getBaseUrl.baseUrlRepository.baseUrl

        return if (urlConfig.isNotEmpty) {
            generateUrl(baseUrl, prefix = urlConfig.initial_product)
        } else {

            // If the stored last product is null or empty, the localized base prefix is used;
            // otherwise the store is read a second time for the prefix.
            val lastProduct = getFromStore(PreferencesRepository.lastProductKey, getLastProduct.preferencesRepository.dataStore)

            generateUrl(
                baseUrl,
                prefix = if (lastProduct.isNullOrEmpty()) getStringResource.getLocalizedString(R.string.base_prefix)
                else getFromStore(PreferencesRepository.lastProductKey, getLastProduct.preferencesRepository.dataStore)
            )
        }
    }
}
