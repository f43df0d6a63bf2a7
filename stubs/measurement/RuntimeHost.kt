// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// the host of its runtime, which must be started before use and has a worker to post to.
package measurement

import android.os.Handler
import android.os.HandlerThread

class RuntimeHost {
    @Volatile
    var started = false

    private val thread by lazy { HandlerThread("measurement-worker").apply { start() } }

    fun verifyState() {
        check(started) { "Measurement runtime not started" }
    }

    fun worker(): Handler = Handler(thread.looper)
}
