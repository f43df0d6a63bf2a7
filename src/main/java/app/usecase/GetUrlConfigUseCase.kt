/*
 * Holds a RemoteConfigRepository, and that constructor property is its only member.
 */
package app.usecase

import app.repository.RemoteConfigRepository

class GetUrlConfigUseCase(val remoteConfigRepository: RemoteConfigRepository)
