/*
 * Holds three shared state flows: the current route event, starting as Empty with no argument, and
 * two flags starting false. The public properties are the mutable flows themselves, so any holder
 * can write them.
 */
package app.repository

import com.briridor.model.RouteEvent
import kotlinx.coroutines.flow.MutableStateFlow

class RouteStateHolder {
    private val routeState = MutableStateFlow(RouteEvent(RouteEvent.RouteName.Empty, null))
    val routeEvent = routeState

    private val firstLoadCompletedState = MutableStateFlow(false)
    val firstLoadCompletedFlow = firstLoadCompletedState

    private val loadingLayoutEnabledState = MutableStateFlow(false)
    val loadingLayoutEnabledFlow = loadingLayoutEnabledState

}
