/*
 * Lazily builds the verification deep link from the localized deeplinkScheme string. url is a
 * Lazy, read through url.value.
 */
package app.usecase

import com.briridor.lyllo.R

class VerificationUrlProvider(
    val getStringResource: StringResourceProvider,
    val serializeJson: SerializeJsonUseCase,
    val pushWebRouteEvent: WebRouteDispatcher
) {

    val url = lazy {
        "${getStringResource.getLocalizedString(R.string.deeplinkScheme)}://verification"
    }

}
