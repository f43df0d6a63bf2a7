/*
 * Publishes a route event by setting the value of the route state holder's routeEvent, overwriting
 * the value held before.
 */
package app.usecase

import app.repository.RouteStateHolder
import com.briridor.model.RouteEvent

class WebRouteDispatcher(
    val webRoutingRepository: RouteStateHolder
) {
    fun postRouteEvent(event: RouteEvent) {
        webRoutingRepository.routeEvent.value = event
    }
}
