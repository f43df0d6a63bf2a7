/*
 * Adapts WebChromeClient callbacks to lambdas passed to the constructor, so the owner decides how
 * to handle new windows, geolocation and media permission prompts, file picking and load progress.
 * Each override forwards its arguments without holding any state, and the context parameter is not
 * kept.
 */
package app.bridge

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Message
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import timber.log.Timber

internal class ChromeClientImpl(
    context: Context,
    private val onProgress: (progress: Float) -> Unit,
    private val onFileChooser: (callback: ValueCallback<Array<Uri>>) -> Unit,
    private val onCreateWindow: (webView: WebView, resultMsg: Message?) -> Unit,
    private val onPermissionRequest: (request: PermissionRequest) -> Unit,
    private val onGeolocationPrompt: (origin: String, callback: GeolocationPermissions.Callback) -> Unit,
) : WebChromeClient() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateWindow(
        mainWebview: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // Returning true tells WebView that a window is being created. isDialog and isUserGesture
        // are ignored, and the handler receives resultMsg to complete the new window.
        onCreateWindow.invoke(mainWebview, resultMsg)
        return true
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback
    ) {
        onGeolocationPrompt.invoke(origin, callback)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        Timber.d("onPermissionRequest: $request")
        onPermissionRequest.invoke(request)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Scales the 0–100 percentage to a fraction; for example, 45 becomes 0.45.
        val progress = newProgress.toFloat() / 100

        onProgress.invoke(progress)

        super.onProgressChanged(view, newProgress)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        Timber.d("onShowFileChooser")
        // Returning true means the handler now owns filePathCallback, and the chooser parameters
        // are dropped.
        onFileChooser.invoke(filePathCallback)
        return true
    }
}
