package app.bridge

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fullstory.instrumentation.InstrumentInjector

class WebViewPageClient(
    private val state: WebState,
    private val webView: WebView
) : WebViewClient() {
    override fun onPageStarted(webview2: WebView, url: String, facIcon: Bitmap?) {
        // Foreign URLs are handed over to the state, our own ones load in the main web view
        when {
            !state.viewModel.checkUrlIsOurDomain(url) && !url.contains("isthisapp=1") -> {
                val uri = Uri.parse(url)
                state.openInCustomTab(uri)
            }
            else -> {
                InstrumentInjector.trackWebView(webView)
                webView.loadUrl(url)
            }
        }
        webview2.destroy()
    }
}
