// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// the receiver a caller in another process waits on for a value.
package measurement

import android.os.Bundle

fun interface BundleReceiver {
    fun send(bundle: Bundle?)
}
