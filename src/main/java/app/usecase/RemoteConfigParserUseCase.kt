/*
 * Exposes the remote config repository and JSON parser publicly, with no logic of its own.
 */
package app.usecase

import app.repository.RemoteConfigRepository
import javax.inject.Inject

class RemoteConfigParserUseCase @Inject constructor(
    val remoteConfigRepository: RemoteConfigRepository,
    val deserializeStringToObject: ParseJsonUseCase
) {
}
