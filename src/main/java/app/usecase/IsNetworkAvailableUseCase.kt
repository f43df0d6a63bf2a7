/*
 * Keeps a NetworkConnectivityRepository named connectivityRepository and declares no methods.
 */
package app.usecase

import app.repository.NetworkConnectivityRepository

class IsNetworkAvailableUseCase(
    val connectivityRepository: NetworkConnectivityRepository,
)
