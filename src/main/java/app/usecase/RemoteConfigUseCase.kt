package app.usecase

import app.repository.RemoteConfigRepository

class RemoteConfigUseCase(
    val remoteConfigRepository: RemoteConfigRepository,
)
