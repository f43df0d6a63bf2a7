/*
 * Holds a RemoteConfigRepository reference and declares no methods or other state.
 */
package app.usecase

import app.repository.RemoteConfigRepository

class GetForceUpdateVersionUseCase(
    val remoteConfigRepository: RemoteConfigRepository,
)
