/*
 * Adapts WebViewClient callbacks to handlers passed to the constructor, covering URL overrides,
 * page start and finish, history updates, main-frame errors and renderer loss. The page-start and
 * history handlers run before the default implementation, and the page-finish handler runs after
 * it. The booleans returned by the override and renderer handlers become the callback results.
 */
package app.bridge

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

internal class WebViewClientImpl(
    private val urlOverrideHandler: (uri: Uri) -> Boolean,
    private val pageStartedHandler: (url: String) -> Unit,
    private val pageFinishedHandler: (url: String) -> Unit,
    private val receivedErrorHandler: () -> Unit,
    private val historyUpdateHandler: (url: String) -> Unit,
    private val crashHandler: (webView: WebView?) -> Boolean,
) : WebViewClient() {

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        historyUpdateHandler(url)
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        pageFinishedHandler(url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        pageStartedHandler(url)
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // Only main-frame failures reach the handler; a failing image or script request is
        // ignored.
        if (request.isForMainFrame) receivedErrorHandler()
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        // The same main-frame filter applies to HTTP error responses, so a 404 on a subresource is
        // ignored.
        if (request.isForMainFrame) receivedErrorHandler()
        super.onReceivedHttpError(view, request, errorResponse)
    }

    // Called when the given WebView's render process has exited.
    // If this callback returns true, it is the client application responsibility to destroy the given WebView
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        val didCrash: Boolean? = detail?.didCrash()
        val rendererPriority: Int? = detail?.rendererPriorityAtExit()
        // Both values are null when detail is null.
        Timber.d("kismet: onRenderProcessGone: didCrash=$didCrash, rendererPriorityAtExit=$rendererPriority")

        // If the handler returns true, the loss is reported as handled by the app; otherwise the
        // default result is returned.
        return if (crashHandler.invoke(view)) true else super.onRenderProcessGone(view, detail)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        // If the handler returns true, this WebView does not load the URL; false lets it load.
        return urlOverrideHandler(uri)
    }
}
