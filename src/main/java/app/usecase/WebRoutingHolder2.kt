package app.usecase

import app.repository.RouteStateHolder

/**
 * Holder for [RouteStateHolder].
 */
class WebRoutingHolder2(val webRouteRepository: RouteStateHolder)
