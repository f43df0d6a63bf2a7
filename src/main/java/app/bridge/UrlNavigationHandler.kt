/*
 * Decides whether a navigation is taken over by the app: true means it was handled here, false
 * lets the caller load the URL normally. A URL whose host appears in the remote-config JSON list
 * browser_urls_infix is handed to RedirectToBrowserHandler; otherwise two custom schemes go to
 * their own handlers, and everything else returns false.
 */
package app.bridge

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class UrlNavigationHandler(val webState: WebState) : (Uri) -> Boolean {
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(url: Uri): Boolean {
        val viewModel = webState.viewModel
        val redirectToBrowser = RedirectToBrowserHandler(webState)
        val redirectToBankId = RedirectToBankIdHandler(webState)

        val host = url.host
        // The host lookup runs first, so a listed host wins over scheme handling; URLs with no
        // host skip it.
        if (host != null && host.isNotEmpty()) {
            val remoteConfigParser = viewModel.isBrowserUrl
            val browserUrlsJson = remoteConfigParser.remoteConfigRepository.remoteConfig.getString("browser_urls_infix")
            val jsonParser = remoteConfigParser.deserializeStringToObject
            // The remote config value is a JSON list of hosts to open in the browser
            val browserUrls: List<String>? = try {
                val moshi = jsonParser.moshi
                val type = typeOf<List<String>>()
                // List<String> has one type argument, so the parameterized branch is the one
                // taken, yielding a Moshi adapter for List<String>.
                val adapter: JsonAdapter<List<String>> = if (type.arguments.isEmpty()) {
                    moshi.adapter(type.javaType)
                } else {
                    moshi.adapter(
                        Types.newParameterizedType(
                            List::class.java,
                            *type.arguments.map { it.type!!.javaType }.toTypedArray()
                        )
                    )
                }
                adapter.fromJson(browserUrlsJson)
            } catch (e: Exception) {
                null
            }
            if (browserUrls?.contains(host) == true) {
                redirectToBrowser.invoke(url)
                return true
            }
        }

        // A null scheme skips run, and null == true gives false.
        return url.scheme?.run {
            when (this) {
                "swish" -> {
                    webState.openOrFallback(url, NoOpAction)

                    true
                }
                "bankid" -> {
                    redirectToBankId.invoke(url)

                    true
                }
                else -> false
            }
        } == true
    }
}
