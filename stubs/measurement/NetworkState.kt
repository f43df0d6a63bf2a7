// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// whether the device has a network connection now.
package measurement

import android.content.Context
import android.net.ConnectivityManager

class NetworkState(private val context: Context) {
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
