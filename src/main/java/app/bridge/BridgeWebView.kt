/*
 * Sets up a full-size WebView that runs page scripts with DOM storage, file and content access,
 * pop-up windows, autoplaying media and cookies enabled, and with the cache dropped. Native code
 * talks to the page by evaluating calls into the page's ZHBridge.Core.callJsHandler.
 * replaceWebPath builds a path from the current URL with the locale prefix stripped and part of
 * the query removed, then sends it to the page through callJsHandler. currentQuery and
 * getCurrentPathWithoutLocale both read the view's current url, so their results follow every
 * navigation.
 */
package app.bridge

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import locale.currentLocale
import org.json.JSONObject
import webpath.withQuery

@SuppressLint("SetJavaScriptEnabled")
class BridgeWebView(context: Context) : WebView(context, null) {

    init {
        isFocusableInTouchMode = true
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Disable remote web debugging
        WebView.setWebContentsDebuggingEnabled(false)

        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = true
            allowContentAccess = true

            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = false
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

            // Cache settings
            cacheMode = WebSettings.LOAD_NO_CACHE

            // With multiple windows supported, window.open and target=_blank links go to the
            // WebChromeClient's onCreateWindow instead of loading in this view.
            setSupportMultipleWindows(true)
            javaScriptCanOpenWindowsAutomatically = true
            mediaPlaybackRequiresUserGesture = false
        }

        setBackgroundColor(Color.TRANSPARENT)

        setLayerType(LAYER_TYPE_HARDWARE, null)

        // Together with LOAD_NO_CACHE this discards anything cached by earlier runs, so every page
        // comes from the network.
        clearCache(true)

        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // Third-party cookies are set per WebView, so this call must name this view.
            setAcceptThirdPartyCookies(this@BridgeWebView, true)
        }
    }

    /**
     * Null before any page is loaded, otherwise the raw text after '?', which is itself null when
     * the URL has no query.
     */
    private val currentQuery: String?
        get() = if (url.isNullOrEmpty()) null else Uri.parse(url).query

    /**
     * The name goes inside single quotes and args are pasted in verbatim, so args must already be
     * valid JS literals: name ReplaceWebPath with args "/a" and count 1 yields callJsHandler({
     * name: 'ReplaceWebPath',args: ["/a"],argsCount: 1 }); the script's result is ignored.
     */
    fun callJsHandler(argsCount: Int, name: String, args: String?) {
        val js = "ZHBridge.Core.callJsHandler({ name: '$name'," +
                (if (args.isNullOrEmpty()) "args: []," else "args: [$args],") +
                "argsCount: $argsCount });"
        evaluateJavascript(js, null)
    }

    fun replaceWebPath(queryPart: String?) {
        val currentPathWithoutLocale = getCurrentPathWithoutLocale()
        val query = currentQuery
        val path = currentPathWithoutLocale.withQuery(
            query?.replace(queryPart!!, "")
        )
        // JSONObject.quote wraps and escapes the path as a double-quoted string, which makes it a
        // valid JS literal for callJsHandler.
        callJsHandler(1, "ReplaceWebPath", JSONObject.quote(path))
    }

    fun getCurrentPathWithoutLocale(): String? {
        if (url.isNullOrEmpty()) return null

        val uri = Uri.parse(url)

        val currentLocale = uri.currentLocale

        // If currentLocale is "/en", the path "/en/shop" becomes "/shop" and "/en" becomes an
        // empty string, while "/english" fails the prefix check and is returned unchanged.
        return if (currentLocale != null && uri.path != null && uri.path!!.let {
                it == currentLocale || it.startsWith("$currentLocale/")
            }) {
            uri.path!!.slice(currentLocale.length..uri.path!!.lastIndex)
        } else {
            uri.path
        }
    }
}
