/*
 * Holds a RouteStateHolder, as IsWebFirstLoadCompletedUseCase does, and declares no methods.
 */
package app.usecase

import app.repository.RouteStateHolder

class IsWebLoadingLayoutEnabledUseCase constructor(
    val webRoutingRepository: RouteStateHolder,
)
