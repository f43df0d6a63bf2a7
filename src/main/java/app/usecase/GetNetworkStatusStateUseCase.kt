/*
 * Keeps a NetworkConnectivityRepository, the same type IsNetworkAvailableUseCase holds, and
 * declares no methods.
 */
package app.usecase

import app.repository.NetworkConnectivityRepository

class GetNetworkStatusStateUseCase(
    val networkConnectivityRepository: NetworkConnectivityRepository
)
