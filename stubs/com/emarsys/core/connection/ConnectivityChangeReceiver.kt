// Stand-in for the Emarsys SDK's connectivity watching (com.emarsys:emarsys-sdk, not served): the
// receiver's watch dog, which reads the device's active network, and the listener it tells.
package com.emarsys.core.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

enum class ConnectionState {
    CONNECTED,
    CONNECTED_MOBILE_DATA,
    DISCONNECTED
}

fun interface ConnectionChangeListener {
    fun onConnectionChanged(connectionState: ConnectionState, isConnected: Boolean)
}

class ConnectionWatchDog(context: Context) {
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    private val capabilities: NetworkCapabilities?
        get() = connectivityManager?.let { it.getNetworkCapabilities(it.activeNetwork) }

    val isConnected: Boolean
        get() = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    val connectionState: ConnectionState
        get() = when {
            !isConnected -> ConnectionState.DISCONNECTED
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> ConnectionState.CONNECTED_MOBILE_DATA
            else -> ConnectionState.CONNECTED
        }
}

/**
 * Unlike the Emarsys SDK's receiver, which is a BroadcastReceiver, this stub receives no
 * connectivity broadcasts and only holds the listener and watch dog.
 */
class ConnectivityChangeReceiver(
    val connectionChangeListener: ConnectionChangeListener,
    val connectionWatchDog: ConnectionWatchDog
)
