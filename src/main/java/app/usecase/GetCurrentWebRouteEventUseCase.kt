package app.usecase

import app.repository.RouteStateHolder

/**
 * Holder for [RouteStateHolder].
 */
class GetCurrentWebRouteEventUseCase(val webRouteRepository: RouteStateHolder)
