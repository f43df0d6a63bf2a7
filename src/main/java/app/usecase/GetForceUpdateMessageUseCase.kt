/*
 * Only holds the remote config repository for callers; it has no methods.
 */
package app.usecase

import app.repository.RemoteConfigRepository

class GetForceUpdateMessageUseCase(
    val remoteConfigRepository: RemoteConfigRepository,
)
