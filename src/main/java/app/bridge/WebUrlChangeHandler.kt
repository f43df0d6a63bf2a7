/*
 * Parses each URL-change event from the page into a WebLocation. When its query asks for the
 * global overlay or the account sidebar, it records the page origin as the base URL and asks the
 * view model to show the matching native menu. The overlay check wins when both are present.
 */
package app.bridge

import com.briridor.model.WebLocation
import com.briridor.ui.webcontainer.WebContainerAction
import com.briridor.ui.webcontainer.WebContainerFragmentViewModel

/**
 * Called on a new URL change.
 */
internal class WebUrlChangeHandler(private val viewModel: WebContainerFragmentViewModel) : (String) -> Unit {
    companion object {
        private const val OVERLAY_QUERY_PARAMETER = "overlay=global"
    }

    override fun invoke(event: String) {
        val url = try {
            val adapter = viewModel.deserializeStringToObject.moshi.adapter(WebLocation::class.java)
            adapter.fromJson(event)
        } catch (exception: Exception) {
            null
        }

        if (url != null) {
            // Example: "?sidebar=account&x=1" becomes ["sidebar=account", "x=1"] and matches the
            // account branch below, while "?sidebar=accounts" does not.
            val queryParameters = url.search?.let {
                it.removePrefix("?").split("&")
            }

            // Unlike the account check, this is a substring test on the whole query string.
            val isOverlayTriggered = url.search?.contains(OVERLAY_QUERY_PARAMETER) == true

            val baseUrlHolder = viewModel.setBaseUrl
            val baseUrlRepositoryHolder = viewModel.getBaseUrl

            when {
                isOverlayTriggered -> {
                    val origin = url.origin
                    // The base URL is written only when the origin is known and differs from the
                    // stored one.
                    if (origin != null && baseUrlRepositoryHolder.baseUrlRepository.baseUrl != origin) {
                        baseUrlHolder.baseUrlRepository.baseUrl = origin
                    }

                    viewModel.pushWebEvent(WebContainerAction.ShowHamburgerMenu)
                }
                queryParameters?.contains("sidebar=account") == true -> {
                    val origin = url.origin
                    if (origin != null && baseUrlRepositoryHolder.baseUrlRepository.baseUrl != origin) {
                        baseUrlHolder.baseUrlRepository.baseUrl = origin
                    }
                    url.href?.let { viewModel.pushWebEvent(WebContainerAction.ShowAccountMenu(sourceUrl = it)) }
                }
            }
        }
    }
}
