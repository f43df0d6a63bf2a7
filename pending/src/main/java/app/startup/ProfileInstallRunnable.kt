package app.startup

import android.content.Context

/**
 * kind 0 casts target to Context and any other kind casts it to w6.c_2.
 */
class ProfileInstallRunnable(
    val target: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> androidx.profileinstaller.b_2.b(this.target as Context, ProfileInstallExecutor(0), androidx.profileinstaller.b_2.a, false)
            else -> {
                val watcher = this.target as w6.c_2
                val connectivity = watcher.b
                connectivity.a()
                // The value is read after connectivity.a() has run.
                val connected = connectivity.b()
                (watcher.a as d8.e_2).a(connected)
            }
        }
    }
}
