package app.usecase

import android.util.Patterns
import android.webkit.URLUtil
import app.logging.Logger
import app.navigation.result.getQueryParam
import app.navigation.result.nullIfEmpty
import app.repository.DeepLinkRepository
import com.briridor.lyllo.R
import com.briridor.model.MitIDVerificationPayload
import com.briridor.model.RouteEvent
import java.net.URI
import java.net.URL

class HandleDeeplinkUseCase(
    private val updateDeeplinkUrl: UpdateDeeplinkUrl,
    private val getCurrentWebRouteEvent: GetCurrentWebRouteEvent,
    private val pushWebRouteEvent: PushWebRouteEvent,
    private val checkDeeplinkForMitIdLogin: CheckDeeplinkForMitIdLogin,
    private val getStringResource: StringResourceProvider,
) {
    operator fun invoke(url: String?) {
        if (url == null) return

        if (checkDeeplinkForMitIdLogin.url.value.let { url.startsWith(it) }) {
            val verificationUrl = URI.create(url)

            val verificationCode = verificationUrl.getQueryParam("code").nullIfEmpty()
            val externalErrorCode = verificationUrl.getQueryParam("error").nullIfEmpty()
            val externalErrorDescription = verificationUrl.getQueryParam("error_description").nullIfEmpty()

            val payload = MitIDVerificationPayload(verificationCode, externalErrorCode, externalErrorDescription)
            val payloadString = try {
                checkDeeplinkForMitIdLogin.moshiHolder.moshi
                    .adapter(MitIDVerificationPayload::class.java)
                    .toJson(payload)
            } catch (e: Exception) {
                ""
            }
            checkDeeplinkForMitIdLogin.pushWebRouteEvent(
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
            URL(url)
            URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches()
        } catch (e: Exception) {
            Logger.log("isValidUrl exception: $e")
            false
        }
        val isSupportedDeeplink =
            isValidUrl
                && DeepLinkRepository.prefixes.none { url.contains(it) }
                && !url.contains(deeplinkOnelinkHost)
        if (!isSupportedDeeplink) return

        if (getCurrentWebRouteEvent.webRouteRepository.routeEvent.value.name == RouteEvent.RouteName.Empty) {
            updateDeeplinkUrl.deepLinkRepository.deeplinkUrl = url
        } else {
            pushWebRouteEvent(RouteEvent(RouteEvent.RouteName.LoadUrl, url))
        }
    }
}
