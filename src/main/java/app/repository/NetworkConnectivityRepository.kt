/*
 * Tracks whether the device has a validated internet connection and publishes it as a state flow.
 * The flow starts from a one-off query of the active network. While something collects it, a
 * default-network callback can push changes through emitNetworkState, which writes the flow on the
 * given dispatcher inside the given scope. The init block watches the flow's subscriber count and
 * hands the repository to NetworkConnectivityCollector whenever collection starts or stops.
 */
package app.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.briridor.model.NetworkStatusState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NetworkConnectivityRepository(val context: Context, private val dispatcher: CoroutineDispatcher, private val scope: CoroutineScope) {

    var networkCallback: ConnectivityCallback? = null

    val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Seeded at construction by querying the active network, which also creates the lazy
     * connectivityManager, so collectors never see a value before the first real check.
     */
    private val networkStateFlow = MutableStateFlow(currentNetworkState())
    /**
     * This is the same instance as networkStateFlow, so its subscriptionCount counts every
     * collector of the public property.
     */
    val networkState = networkStateFlow

    init {
        // the callback is only kept while someone collects the network state
        networkState.subscriptionCount
            .map { it > 0 }
            .distinctUntilChanged()
            .onEach { hasSubscribers ->
                if (hasSubscribers) {
                    // Because distinctUntilChanged sits before this step, only transitions reach
                    // here: subscriber counts going 0, 1, 2, 1, 0 produce one true and then one
                    // false.
                    NetworkConnectivityCollector(this)(true)
                } else {
                    NetworkConnectivityCollector(this)(false)
                }
            }
            .launchIn(scope)
    }

    /**
     * The write runs later, in a coroutine, not before this call returns; StateFlow skips a value
     * equal to the current one, so repeated Disconnected reports do not wake collectors again.
     */
    fun emitNetworkState(state: NetworkStatusState) {
        scope.launch(dispatcher) {
            networkStateFlow.value = state
        }
    }

    /**
     * The current state is emitted before registering, so collectors get a fresh value even if the
     * callback does not report at once.
     */
    private fun registerCallback() {
        networkCallback = ConnectivityCallback().apply {
            emitNetworkState(currentNetworkState())
            connectivityManager.registerDefaultNetworkCallback(this)
        }
    }

    private fun unregisterCallback() {
        networkCallback?.let { callback ->
            emitNetworkState(currentNetworkState())
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }

    /**
     * Connected needs an active network, readable capabilities, and both INTERNET and VALIDATED; a
     * network that has INTERNET but is not yet VALIDATED reports Disconnected.
     */
    fun currentNetworkState(): NetworkStatusState {
        val network = connectivityManager.activeNetwork ?: return NetworkStatusState.NetworkStatusDisconnected
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            ?: return NetworkStatusState.NetworkStatusDisconnected
        return if(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) NetworkStatusState.NetworkStatusConnected
        else NetworkStatusState.NetworkStatusDisconnected
    }

    /**
     * Applies the same two-capability rule as currentNetworkState to each capabilities update, and
     * reports Disconnected when the default network is lost.
     */
    inner class ConnectivityCallback: ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            val state = if(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) NetworkStatusState.NetworkStatusConnected
            else NetworkStatusState.NetworkStatusDisconnected
            emitNetworkState(state)
        }
        override fun onLost(network: Network) {
            emitNetworkState(NetworkStatusState.NetworkStatusDisconnected)
        }
    }
    
}
