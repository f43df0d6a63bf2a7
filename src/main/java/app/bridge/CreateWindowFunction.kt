package app.bridge

import android.os.Message
import android.webkit.WebView
import com.fullstory.instrumentation.InstrumentInjector

/**
 * Handles a new-window request: a secondary [WebView] is instantiated, JavaScript-enabled,
 * given a [WebViewPageClient], and attached to the [WebView.WebViewTransport] from the parent.
 */
internal class CreateWindowFunction(private val state: WebState) : Function2<WebView, Message?, Unit> {
    override fun invoke(parentWebView: WebView, resultMsg: Message?) {
        val newWindowWebView = WebView(state.context)

        with(newWindowWebView) {
            settings.apply {
                javaScriptEnabled = true
            }
            InstrumentInjector.setWebViewClient(newWindowWebView, WebViewPageClient(state, parentWebView))
        }

        // resultMsg must be non-null and carry a WebViewTransport in obj, or the cast throws.
        val transport = resultMsg?.obj as WebView.WebViewTransport
        transport.webView = newWindowWebView
        // Sent only after transport.webView is set, because the parent reads the new WebView when
        // the message arrives.
        resultMsg.sendToTarget()
    }
}
