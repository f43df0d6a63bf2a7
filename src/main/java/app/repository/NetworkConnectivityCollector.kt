/*
 * Starts or stops listening for default-network changes, according to isActive. The registered
 * callback is kept in repository.networkCallback, so repeated calls with the same flag register or
 * unregister at most once.
 */
package app.repository

import android.net.ConnectivityManager

internal class NetworkConnectivityCollector(private val repository: NetworkConnectivityRepository) {

  suspend operator fun invoke(isActive: Boolean) {
    if (isActive) {
      if (repository.networkCallback == null) {
        val networkCallback = repository.ConnectivityCallback()

        repository.connectivityManager.registerDefaultNetworkCallback(
          networkCallback,
        )
        repository.networkCallback = networkCallback

        // Emits the current state once on activation, so collectors get a value without waiting
        // for a callback.
        repository.emitNetworkState(repository.currentNetworkState())
      }
    } else {
      repository.networkCallback?.let {
        repository.connectivityManager.unregisterNetworkCallback(it)
        // Clearing the field lets a later true call register again.
        repository.networkCallback = null
      }
    }
  }
}
