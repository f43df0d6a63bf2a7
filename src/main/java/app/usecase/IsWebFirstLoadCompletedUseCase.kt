/*
 * Holds a RouteStateHolder under the property name webRoutingRepository and declares no methods.
 */
package app.usecase

import app.repository.RouteStateHolder

class IsWebFirstLoadCompletedUseCase constructor(
    val webRoutingRepository: RouteStateHolder,
)
