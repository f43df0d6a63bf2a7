/*
 * Routes an incoming deep link. A URL that starts with the verification URL is turned into a MitID
 * verification payload and posted as a bridge event. Any other valid web URL that contains no
 * excluded prefix and not the onelink host is handled by route state. When no web route is active
 * yet, it is only stored. Otherwise it is posted at once as a LoadUrl route event.
 */
package app.usecase

import android.util.Patterns
import android.webkit.URLUtil
import logging.Logger
import app.navigation.result.getQueryParam
import app.navigation.result.nullIfEmpty
import app.repository.DeepLinkConfig
import com.briridor.lyllo.R
import com.briridor.model.MitIDVerificationPayload
import com.briridor.model.RouteEvent
import java.net.URI
import java.net.URL

class HandleDeeplinkUseCase(
    private val updateDeeplinkUrl: UpdateDeeplinkUrl,
    private val getCurrentWebRouteEvent: GetCurrentWebRouteEventUseCase,
    private val pushWebRouteEvent: WebRouteDispatcher,
    private val checkDeeplinkForMitIdLogin: VerificationUrlProvider,
    private val getStringResource: StringResourceProvider,
) {
    operator fun invoke(url: String?) {
        if (url == null) return

        // This check runs first, so verification callbacks never reach the generic URL validation
        // below.
        if (checkDeeplinkForMitIdLogin.url.value.let { url.startsWith(it) }) {
            // A URL that fails to parse as a URI is dropped without posting anything.
            val verificationUrl = try { URI.create(url) } catch (e: IllegalArgumentException) { return }

            // The code and the two error fields are read independently from the query, so any of
            // them may be missing.
            val verificationCode = getQueryParam(verificationUrl, "code").nullIfEmpty()
            val externalErrorCode = getQueryParam(verificationUrl, "error").nullIfEmpty()
            val externalErrorDescription = getQueryParam(verificationUrl, "error_description").nullIfEmpty()

            val payload = MitIDVerificationPayload(verificationCode, externalErrorCode, externalErrorDescription)
            // If serialization throws, an empty payload string is still posted, so the completion
            // event is always sent.
            val payloadString = try {
                checkDeeplinkForMitIdLogin.serializeJson.moshi
                    .adapter(MitIDVerificationPayload::class.java)
                    .toJson(payload)
            } catch (e: Exception) {
                ""
            }
            // This posts through the verification provider's own dispatcher, not the injected
            // pushWebRouteEvent.
            checkDeeplinkForMitIdLogin.pushWebRouteEvent.postRouteEvent(
                RouteEvent(
                    RouteEvent.RouteName.SendBridgeEvent,
                    "CompleteMitIDVerification",
                    payloadString,
                    1,
                ),
            )
            return
        }

        val deeplinkOnelinkHost = getStringResource(R.string.deeplinkOnelinkHost)
        val isValidUrl = try {
            // The URL constructor throws on malformed input and its result is discarded. URLUtil
            // and the WEB_URL pattern must then both accept the string.
            URL(url)
            URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches()
        } catch (e: Exception) {
            Logger.log("isValidUrl exception: $e")
            false
        }
        // Links that contain any configured prefix or the onelink host are ignored by this
        // handler.
        val isSupportedDeeplink =
            isValidUrl
                && DeepLinkConfig.prefixes.none { url.contains(it) }
                && !url.contains(deeplinkOnelinkHost)
        if (!isSupportedDeeplink) return

        // If the current route is Empty, the URL is only saved in the deep link repository.
        // Otherwise it is dispatched immediately.
        if (getCurrentWebRouteEvent.webRouteRepository.routeEvent.value.name == RouteEvent.RouteName.Empty) {
            updateDeeplinkUrl.deepLinkRepository.deepLinkUrl = url
        } else {
            pushWebRouteEvent.postRouteEvent(RouteEvent(RouteEvent.RouteName.LoadUrl, url))
        }
    }
}
