/*
 * Runnable that creates the hidden WebView into WebViewHolder's shared slot, then configures it
 * and loads html. If construction throws, a crash event is reported at warning level when a
 * reporter is configured. The slot then keeps its earlier value, and the rest of run uses that
 * value. jsBridge gets the WebView and is exposed to page scripts, and the page loads as text/html
 * with no base URL.
 */
package app.webview

import android.graphics.Color
import android.util.Log
import android.webkit.WebView
import app.analytics.CrashEvent
import app.logging.ErrorReporter
import app.logging.LoggerConfig
import app.logging.LoggerHolder
import com.fullstory.instrumentation.InstrumentInjector

/**
 * Creates the hidden [WebView], attaches [jsBridge] to it and loads the given [html].
 */
class WebViewLoader(
    val owner: WebViewHolder,
    val jsBridge: JsBridge,
    val client: WebClientConfig,
    val html: String,
) : Runnable {

    override fun run() {
        try {
            WebViewHolder.webView = WebView(owner.context)
        } catch (e: Exception) {
            val event = CrashEvent(null, e)
            if (LoggerConfig.instance.reporter != null) {
                ErrorReporter.report(LoggerHolder.instance().logger(), Log.WARN, event)
            }
        }
        val webView = WebViewHolder.webView
        // The bridge receives the slot's value even when it is null, so it never keeps a reference
        // from an earlier run.
        jsBridge.webView = webView
        webView?.let { wv ->
            wv.settings.javaScriptEnabled = true
            // Registered before loading, so the loaded page's scripts can call the bridge as
            // Android.
            wv.addJavascriptInterface(jsBridge, "Android")
            wv.setBackgroundColor(Color.TRANSPARENT)
            wv.webViewClient = WebViewClientImpl(
                listener = client,
                handler = owner.uiHandler
            )
            InstrumentInjector.trackWebView(wv)
            wv.loadDataWithBaseURL(
                /* baseUrl = */ null,
                /* data = */ html,
                /* mimeType = */ "text/html",
                /* encoding = */ "UTF-8",
                /* historyUrl = */ null
            )
        }
    }
}
