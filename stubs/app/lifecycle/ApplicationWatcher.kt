// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the watcher of the application's
// foreground and background moves, built with what it reports to.
package app.lifecycle

import android.app.Application
import android.os.Handler

class ApplicationWatcher(
    val application: Application,
    val eventTracker: Any,
    val eventSource: Any,
    val handler: Handler
)
