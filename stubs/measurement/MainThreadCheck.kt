// Stand-in for Google Analytics for Firebase's thread check (play-services-measurement internals,
// not callable): whether the caller runs on the main thread.
package measurement

import android.os.Looper

object MainThreadCheck {
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
