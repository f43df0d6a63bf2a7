package app.webview

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Handler
import android.webkit.WebView

/**
 * Holds the application context, the UI handler and the shared hidden [WebView].
 */
class WebViewHolder(
    context : Application,
    val uiHandler: Handler,
) {
    /**
     * Stored as the Application, so the reference does not tie to a shorter-lived context.
     */
    val context: Context = context

    companion object {
        /**
         * One WebView is shared through the companion by every holder instance.
         */
        @SuppressLint("StaticFieldLeak")
        var webView: WebView? = null
    }
}
