/*
 * Handles the end of a page load. It always marks the load as Loaded; then, for URLs on the app's
 * own host, it either posts a country restriction error or tracks the page's first path segment in
 * the view model. When that segment changes, brand config and translations are reloaded on the
 * view model's dispatcher, and a global overlay can be removed. The view model's currentUrl is the
 * state shared across calls.
 */
package app.bridge

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.navigation.result.getFirstPathSegment
import com.briridor.model.RouteEvent
import com.briridor.repository.ErrorState
import kotlinx.coroutines.launch

/**
 * Runs when a page finishes loading. It tracks the first path segment and reacts only to pages on
 * our own domain.
 */
internal class PageFinishedHandler(private val webState: WebState) : (String) -> Unit {
    override fun invoke(url: String) {
        // Set before the host check, so pages on other hosts also end the loading state.
        webState.loadingProgressState.value = LoadState.Loaded
        webState.getWebView()

        val parsedUri = Uri.parse(url)
        // Pages with no first path segment are recorded as "/".
        val currentPath = parsedUri.getFirstPathSegment() ?: "/"
        val viewModel = webState.viewModel

        // Pages on other hosts stop here, right after the load state update.
        if (viewModel.checkUrlIsOurDomain.isSameHost(url)) {
            // This is a substring test on the whole URL, so a query or fragment containing
            // "/accessblocked" also matches.
            if (url.contains("/accessblocked")) {
                viewModel.updateErrorState.postErrorState(
                    ErrorState.CountryRestrictionError(
                        countryName = null
                    )
                )
            } else {
                // currentUrl holds a path segment, not a full URL. Brand config and translations
                // reload only when that segment changes.
                val oldUrl = viewModel.currentUrl
                // Example: with currentUrl "casino", a page whose segment is "sports" launches
                // both reloads, and another "casino" page does nothing.
                if (oldUrl != null) {
                    if (currentPath != oldUrl) {
                        viewModel.currentUrl = currentPath
                        // The two fetches run as separate coroutines, so they may finish in either
                        // order.
                        viewModel.viewModelScope.launch(viewModel.dispatcher) {
                            updateBrandConfig(viewModel)
                        }

                        // load updated translations on url changed
                        viewModel.viewModelScope.launch(viewModel.dispatcher) {
                            fetchTextKeys(viewModel)
                        }

                        // The overlay is removed only on a segment change, not on reloads of the
                        // same segment.
                        if (url.contains("overlay=global")) {
                            viewModel.pushWebRouteEvent.postRouteEvent(RouteEvent.removeOverlayEvent)
                        }
                    }
                } else {
                    // The first page only seeds currentUrl. Nothing is fetched until a later page
                    // has a different segment.
                    viewModel.currentUrl = currentPath
                }
            }
        }
    }
}
