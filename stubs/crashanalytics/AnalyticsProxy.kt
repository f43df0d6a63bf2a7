// Stand-in for Crashlytics' deferred analytics proxy (com.google.firebase:firebase-crashlytics, served,
// but its fields are private): the breadcrumb handlers that wait until Firebase Analytics is there,
// and the receiver and logger that take over once it is.
package crashanalytics

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource

class AnalyticsProxy {
    val pendingEvents: ArrayList<BreadcrumbHandler> = ArrayList()

    @Volatile
    var eventReceiver: BreadcrumbSource? = null

    @Volatile
    var eventLogger: AnalyticsEventLogger? = null
}
