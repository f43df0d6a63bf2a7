package app.usecase

import app.repository.RouteStateHolder

/**
 * Only exposes the route state holder; routing decisions live elsewhere.
 */
class WebRoutingUseCase constructor(
    val webRoutingRepository: RouteStateHolder,
)
