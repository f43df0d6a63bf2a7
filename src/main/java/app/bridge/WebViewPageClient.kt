/*
 * Intercepts page starts in the web view it serves. A URL outside the app's host opens in a custom
 * tab unless it carries isthisapp=1. Any other URL is tracked and loaded in the main web view, and
 * the intercepting view is destroyed in both cases.
 */
package app.bridge

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fullstory.instrumentation.InstrumentInjector

class WebViewPageClient(
    private val state: WebState,
    private val mainWebView: WebView
) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        // Foreign URLs are handed over to the state, our own ones load in the main web view
        when {
            !state.viewModel.checkUrlIsOurDomain.isSameHost(url) && !url.contains("isthisapp=1") -> {
                val uri = Uri.parse(url)
                state.openInCustomTab(uri)
            }
            else -> {
                InstrumentInjector.trackWebView(mainWebView)
                mainWebView.loadUrl(url)
            }
        }
        view.destroy()
    }
}
