// Stand-in for the Google Analytics (v4) tracking service runtime (play-services-analytics
// internals, not served):
// its check that a call runs on the main thread.
package threads

import android.os.Looper

object ThreadCheck {
    fun checkMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called from the main thread" }
    }
}
