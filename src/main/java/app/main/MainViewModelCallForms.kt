package app.main

import app.navigation.result.StringKey
import app.usecase.GetPlayerStatusUseCase
import app.usecase.TextResolver
import app.usecase.WebRouteDispatcher
import com.briridor.model.RouteEvent
import com.briridor.ui.main.MainActivityViewModel

/*
 * The main view model's use cases under the names and call forms the app/main parts use.
 */

internal val MainActivityViewModel.webRouteEventPusher: WebRouteDispatcher get() = pushWebRouteEvent

internal fun WebRouteDispatcher.push(event: RouteEvent) = postRouteEvent(event)

internal val MainActivityViewModel.playerStatusSource: GetPlayerStatusUseCase get() = getPlayerStatus

internal fun GetPlayerStatusUseCase.playerStatus() = invoke()

internal fun TextResolver.getString(key: StringKey): String = resolveText(key)
