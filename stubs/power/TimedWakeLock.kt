// Stand-in for play-services' timed WakeLock (com.google.android.gms.stats.WakeLock, served, but
// these members are private there): a counted wake lock that a timeout may force to release.
package power

import android.os.PowerManager

class TimedWakeLock(private val wakeLock: PowerManager.WakeLock, val tag: String) {
    val lock = Any()

    var heldCount = 0

    fun acquire() {
        synchronized(lock) {
            heldCount++
            wakeLock.acquire()
        }
    }

    fun isHeld(): Boolean = synchronized(lock) { heldCount > 0 }

    /** Gives back one acquisition. */
    fun releaseTracked() {
        synchronized(lock) {
            if (heldCount > 0) {
                heldCount--
                if (wakeLock.isHeld) wakeLock.release()
            }
        }
    }

    fun release() = releaseTracked()
}
