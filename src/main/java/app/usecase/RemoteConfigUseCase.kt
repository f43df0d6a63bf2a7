package app.usecase

import app.repository.RemoteConfigRepository

class RemoteConfigUseCase(
    private val remoteConfigRepository: RemoteConfigRepository,
)
