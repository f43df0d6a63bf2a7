/*
 * Builds a space-separated user agent string from label|value tokens: a fixed app tag, the
 * AppsFlyer ID when one exists, the app version and the URL scheme.
 */
package app.usecase

import app.repository.AttributionTracker

class GetUserAgentUseCase(
    private val marketingRepository: AttributionTracker,
) {
    operator fun invoke(): String {
        val userAgentBuilder = StringBuilder()
        userAgentBuilder.append("AcmeAndrd").append(" ")
        val afid = marketingRepository.appsFlyer.getAppsFlyerUID(marketingRepository.context)
        // The afid token is left out when AppsFlyer returns no ID, giving "AcmeAndrd
        // appv|1.8.3-play urlscheme|acme".
        if (afid != null) {
            userAgentBuilder.append("afid|$afid").append(" ")
        }
        userAgentBuilder.append("appv|1.8.3-play").append(" ")
        val urlScheme =
            StringBuilder("acme").apply {
                if ("prod" == "staging") append("Stg")
            }
        // The last token gets no trailing space, so the string never ends in whitespace.
        userAgentBuilder.append("urlscheme|$urlScheme")
        return userAgentBuilder.toString()
    }
}
