// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the web-view client of its in-app
// message view: when the page has finished loading, the listener is told on the UI handler.
package app.webview

import android.os.Handler
import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewClientImpl(
    private val listener: WebClientConfig,
    private val handler: Handler
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        handler.post { listener.onMessageLoaded() }
        super.onPageFinished(view, url)
    }
}
