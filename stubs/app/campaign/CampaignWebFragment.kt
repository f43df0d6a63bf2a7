// Stand-in for the Emarsys SDK's in-app message dialog (IamDialog; com.emarsys:emarsys-sdk, not served):
// a dialog that shows the campaign's page (arguments "id", "sid", "url", "request_id") and notes when it was shown.
package app.campaign

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import timestamp.TimestampProvider

class CampaignWebFragment(val uiHandler: Handler, val timestampProvider: TimestampProvider) : DialogFragment() {
    /** When the dialog was first shown; 0 until then. */
    var shownAt = 0L
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(inflater.context)
        arguments?.getString("url")?.let { webView.loadUrl(it) }
        return webView
    }

    override fun onStart() {
        super.onStart()
        if (shownAt == 0L) shownAt = timestampProvider.provideTimestamp()
    }
}
