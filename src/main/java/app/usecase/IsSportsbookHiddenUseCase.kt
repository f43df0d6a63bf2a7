/*
 * Holds a RemoteConfigRepository as its only property and defines no behavior.
 */
package app.usecase

import app.repository.RemoteConfigRepository

class IsSportsbookHiddenUseCase constructor(
    val remoteConfigRepository: RemoteConfigRepository,
)
