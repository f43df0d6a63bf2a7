package app.bridge

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import com.briridor.lyllo.R

/**
 * WebContent
 *
 * Composable that renders the WebView and its loading overlays inside a Box. While
 * [webViewLoadingState] is [LoadState.Loading] a progress bar is shown via [LinearProgressIndicator].
 * The WebView is added to the Compose tree through [AndroidView] with a [FrameLayout]
 * parent, and on recomposition any stale WebView child is swapped out so the latest
 * instance is always visible. When [showLoadingOverlay] is true a full-screen overlay
 * with a spinner blocks interaction. The background uses [Color.White]; the overlay and
 * spinner colors come from color resources.
 *
 * @param webView the [BridgeWebView] instance managed by [WebState]
 * @param webViewLoadingState current loading progress state
 * @param showLoadingOverlay whether to show the spinner overlay
 */
@Composable
internal fun WebContent(
    webView: BridgeWebView,
    webViewLoadingState: LoadState,
    showLoadingOverlay: Boolean
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // Loading progress bar
        if (webViewLoadingState is LoadState.Loading) {
            val fullWidth = Modifier.fillMaxWidth()
            val progressBarModifier = fullWidth.then(
                    Modifier.align(Alignment.TopCenter)
            )

            LinearProgressIndicator(
                    webViewLoadingState.progress,
                    progressBarModifier
            )
        }

        // The factory runs once. The FrameLayout wraps the WebView so that update can swap in a
        // newer instance without rebuilding the AndroidView.
        AndroidView(
            factory = {
                FrameLayout(it).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // A View can have only one parent, so addView throws if this webView is still
                    // attached to another container.
                    addView(webView)
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { container ->
                val child = container.getChildAt(0)
                if (child is BridgeWebView && child != webView) {
                    // update runs on each recomposition. The child is removed first so the
                    // container keeps a single child and getChildAt(0) stays the WebView. An
                    // unchanged instance is never re-added.
                    container.removeView(child)
                    container.addView(webView)
                }
            }
        )

        // Loading Spinner
        if (showLoadingOverlay) {
            // Drawn after the AndroidView, so it sits above the WebView. The no-op clickable
            // consumes taps so they never reach the page, and indication = null suppresses any
            // ripple.
            Box(
                modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.web_loading_bg))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {} // Just here to block interaction while loading
                        ),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = colorResource(R.color.accent)
                )
            }
        }
    }
}
