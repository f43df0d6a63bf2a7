// Stand-in for Fullstory's InstrumentInjector (session-recording instrumentation; not served by
// any registry here). It records nothing: the log calls go to android.util.Log, the web view and
// connection calls pass their arguments through unchanged.
package com.fullstory.instrumentation

import android.app.Application
import android.content.Context
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URLConnection
import okhttp3.OkHttpClient

object InstrumentInjector {
    @JvmStatic fun init(application: Application, base: Context) {}

    @JvmStatic fun setWebViewClient(webView: WebView, client: WebViewClient) {
        webView.webViewClient = client
    }

    @JvmStatic fun trackWebView(webView: WebView) {}

    @JvmStatic fun urlconnection_wrapInstance(connection: URLConnection): URLConnection = connection

    @JvmStatic fun okhttp_addNetworkInterceptor(builder: OkHttpClient.Builder) {}

    @JvmStatic @JvmOverloads fun log_d(tag: String?, msg: String, t: Throwable? = null): Int = Log.d(tag, msg, t)
    @JvmStatic @JvmOverloads fun log_i(tag: String?, msg: String, t: Throwable? = null): Int = Log.i(tag, msg, t)
    @JvmStatic @JvmOverloads fun log_w(tag: String?, msg: String, t: Throwable? = null): Int = Log.w(tag, msg, t)
    @JvmStatic @JvmOverloads fun log_e(tag: String?, msg: String, t: Throwable? = null): Int = Log.e(tag, msg, t)
}
