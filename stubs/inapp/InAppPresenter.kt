// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the presenter of one in-app message: it
// shows the campaign's page in a dialog over the activity and tells the callbacks.
package inapp

import android.app.Activity
import android.app.AlertDialog
import android.os.Handler
import android.webkit.WebView

class InAppPresenter(
    private val handler: Handler,
    val campaignId: String?,
    private val html: String?,
    val sid: String?,
    private val url: String?,
    private val callbacks: Callbacks
) {
    fun interface Callbacks {
        fun onShown(campaignId: String?, sid: String?)
    }

    fun show(activity: Activity) {
        val webView = WebView(activity)
        webView.loadDataWithBaseURL(url, html ?: "", "text/html", "UTF-8", null)
        AlertDialog.Builder(activity).setView(webView).show()
        handler.post { callbacks.onShown(campaignId, sid) }
    }
}
