/*
 * Holds a RouteStateHolder named webRoutingRepository and declares no methods of its own.
 */
package app.usecase

import app.repository.RouteStateHolder

class UpdateFirstLoadStatusOfWebUseCase(val webRoutingRepository: RouteStateHolder)
