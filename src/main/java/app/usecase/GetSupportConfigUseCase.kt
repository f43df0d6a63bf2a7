/*
 * Keeps a private RemoteConfigRepository and declares no members that read it.
 */
package app.usecase

import app.repository.RemoteConfigRepository
import javax.inject.Inject

class GetSupportConfigUseCase @Inject constructor(
    private val remoteConfigRepository: RemoteConfigRepository
) {
}
