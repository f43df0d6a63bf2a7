/*
 * Exposes four methods to page JavaScript, each forwarding its string to the handler passed in the
 * constructor; postMessage hands its handler's string back to the page synchronously. WebView
 * calls these methods on a background thread, so handlers that touch views must move to the main
 * thread themselves.
 */
package app.bridge

import android.webkit.JavascriptInterface
import logging.Logger

class WebBridge(
    val dataLayerHandler: Function1<String, Unit>,
    val fetchHandler: Function1<String, Unit>,
    val postMessageHandler: Function1<String, String>,
    val urlChangeHandler: Function1<String, Unit>
) {
    @JavascriptInterface
    fun webUrlOnChange(location: String) {
        Logger.log("WebBridge webUrlOnChange: $location")
        urlChangeHandler(location)
    }

    @JavascriptInterface
    fun dataLayerEvent(event: String) {
        Logger.log("WebBridge dataLayerEvent: $event")
        dataLayerHandler(event)
    }

    @JavascriptInterface
    fun postMessage(event: String): String {
        Logger.log("WebBridge postMessage: $event")
        return postMessageHandler(event)
    }

    @JavascriptInterface
    fun fetchEvent(event: String) {
        fetchHandler(event)
    }
}
