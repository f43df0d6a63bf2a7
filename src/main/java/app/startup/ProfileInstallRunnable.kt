package app.startup

import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import com.emarsys.core.connection.ConnectivityChangeReceiver

/**
 * kind 0 casts target to Context and any other kind casts it to ConnectivityChangeReceiver.
 */
class ProfileInstallRunnable(
    val target: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> ProfileInstaller.writeProfile(this.target as Context)
            else -> {
                val watcher = this.target as ConnectivityChangeReceiver
                val connectivity = watcher.connectionWatchDog
                val connectionState = connectivity.connectionState
                // The value is read after the connection state.
                val connected = connectivity.isConnected
                watcher.connectionChangeListener.onConnectionChanged(connectionState, connected)
            }
        }
    }
}
