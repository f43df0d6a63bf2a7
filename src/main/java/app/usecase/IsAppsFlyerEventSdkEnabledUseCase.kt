/*
 * Holds a RemoteConfigRepository under the plain name repository and declares no methods.
 */
package app.usecase

import app.repository.RemoteConfigRepository

class IsAppsFlyerEventSdkEnabledUseCase(
    val repository: RemoteConfigRepository
)
