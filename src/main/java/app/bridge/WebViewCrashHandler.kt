/*
 * Handles a crashed WebView renderer for the web container. When the crashed view is the one
 * webState holds, it puts a newly created WebView into webViewState and posts TimeoutError, so the
 * screen shows an error instead of a dead view.
 */
package app.bridge

import android.webkit.WebView
import com.briridor.repository.ErrorState

internal class WebViewCrashHandler(
    private val webState: WebState
) : (WebView?) -> Boolean {
    /**
     * The match is by equality with webState.getWebView(), so a crash report for a view that was
     * already replaced returns false.
     */
    override fun invoke(crashedWebView: WebView?): Boolean {
        // Only the WebView currently held by webState is replaced. A crash in any other WebView
        // returns false, so default handling applies.
        return if (crashedWebView == webState.getWebView()) {
            // Recreate the WebView when the Renderer Process crashes
            webState.webViewState.value = webState.createWebView()
            webState.viewModel.updateErrorState.postErrorState(ErrorState.TimeoutError)

            // Return true if the host application handled the crashed renderer process;
            // or false to crash this application.
            true
        } else {
            // Return true if the host application handled the crashed renderer process;
            // or false to crash this application.
            false
        }
    }
}
