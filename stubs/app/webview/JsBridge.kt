// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the JavaScript bridge of its in-app
// message web view, which knows the view it is attached to.
package app.webview

import android.webkit.WebView

open class JsBridge {
    var webView: WebView? = null
}
