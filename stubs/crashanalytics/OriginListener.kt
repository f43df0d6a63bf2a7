// Stand-in for Crashlytics' analytics listener (com.google.firebase:firebase-crashlytics, served, but
// package-private): the events Firebase Analytics reports go to the event logger when they come from
// the Crashlytics origin and to the breadcrumb receiver otherwise.
package crashanalytics

import android.os.Bundle
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver

class OriginListener : AnalyticsConnector.AnalyticsConnectorListener {
    var eventReceiver: AnalyticsEventReceiver? = null
    var eventLogger: AnalyticsEventReceiver? = null

    override fun onMessageTriggered(id: Int, extras: Bundle?) {
        val name = extras?.getString("name") ?: return
        val params = extras.getBundle("params") ?: Bundle()
        // Crashlytics reads the "_o" origin from the params bundle; this stub reads it from
        // extras.
        val receiver = if (extras.getString("_o") == "clx") eventLogger else eventReceiver
        receiver?.onEvent(name, params)
    }
}
