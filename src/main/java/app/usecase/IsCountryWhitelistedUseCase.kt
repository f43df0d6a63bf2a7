/*
 * Checks the geo-IP country code against the remote whitelist_countries string and returns a
 * display-ready country name alongside.
 */
package app.usecase

import app.repository.RemoteConfigRepository
import javax.inject.Inject

class IsCountryWhitelistedUseCase @Inject constructor(
    private val getGeoIp: GeoIpFetcher,
    private val remoteConfigRepository: RemoteConfigRepository
) {
    /*
    * Returns Pair<Country's isWhiteListed Status, Country Name>
    * (if name is not needed then just collect first element of the Pair)
    * */
    suspend fun isCountryWhitelisted(): Pair<Boolean, String?> {
        // With no geo-IP result, the country counts as whitelisted and no name is returned.
        val geoRestrictedModel = getGeoIp() ?: return Pair(true, null)

        timber.log.Timber.d("GeoApi: $geoRestrictedModel")

        val whiteListedCountries =
            remoteConfigRepository.remoteConfig.getString("whitelist_countries")
        // This is a substring match on the raw string, so with "US,DE" the code "DE" matches.
        val isWhiteListed = whiteListedCountries.contains(geoRestrictedModel.countryCode)

        val countryName = geoRestrictedModel.countryName
        // Only the first letter is capitalized, so "germany" becomes "Germany"; empty and null
        // names pass through unchanged.
        val countryNameFormatted = if (countryName != null) {
            if (countryName.isNotEmpty()) {
                "${countryName.substring(0, 1).uppercase()}${countryName.substring(1)}"
            } else {
                countryName
            }
        } else {
            null
        }

        return Pair(isWhiteListed, countryNameFormatted)
    }
}
