package app.usecase

import app.repository.RemoteConfigRepository

/**
 * Only exposes the remote config repository; it adds no behaviour.
 */
class RemoteConfigUseCase2 constructor(
    val remoteConfigRepository: RemoteConfigRepository,
)
