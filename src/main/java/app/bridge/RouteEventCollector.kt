package app.bridge

import android.net.Uri
import com.briridor.model.RouteEvent
import com.fullstory.instrumentation.InstrumentInjector
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [RouteEvent]s forwarded from the view model's route events and translates them
 * into concrete WebView or browser actions.
 *
 * Events that carry a param are handled inside a single [emit] `when` block:
 *
 * - **Navigation** - [RouteEvent.RouteName.LoadUrl] loads a URL in the main WebView,
 *   [RouteEvent.RouteName.OpenInCustomTab] opens a Custom Tab,
 *   [RouteEvent.RouteName.RedirectToBrowser] opens the system browser, and
 *   [RouteEvent.RouteName.RedirectToBankId]/[RouteEvent.RouteName.RedirectToNordeaId] open the
 *   link in an installed app via [WebState.openOrFallback], falling back otherwise.
 * - **History/Navigation JS** - [RouteEvent.RouteName.UpdateWebPath],
 *   [RouteEvent.RouteName.ReplaceWebPath] and [RouteEvent.RouteName.PushWebPath] call bridge JS
 *   functions on the trusted domain. [RouteEvent.RouteName.StripURL] calls
 *   [BridgeWebView.replaceWebPath].
 * - **Generic** - [RouteEvent.RouteName.SendBridgeEvent] calls an arbitrary JS function
 *   registered in the [BridgeWebView]. [RouteEvent.RouteName.JsTask] evaluates raw JavaScript.
 * - **Internal** - [RouteEvent.RouteName.Empty] and [RouteEvent.RouteName.Idle] only log.
 *
 * After processing any event other than Empty/Idle, an [RouteEvent.RouteName.Idle] event is
 * pushed back to the view model. [callBridgeIfTrusted][WebState.callBridgeIfTrusted] validates
 * the current URL before executing any JS bridge call.
 *
 * @param webState the [WebState] instance to invoke WebView actions against
 */
internal class RouteEventCollector(
    private val webState: WebState
) : FlowCollector<RouteEvent> {
    
    /**
     * An event with a null param skips the whole when block but still triggers the Idle reset
     * below.
     */
    override suspend fun emit(value: RouteEvent) {
        value.param?.let { param ->
            when (value.name) {
                RouteEvent.RouteName.LoadUrl -> {
                    webState.getWebView().apply {
                        InstrumentInjector.trackWebView(this)
                    }.loadUrl(param)
                }

                RouteEvent.RouteName.StripURL -> {
                    webState.getWebView().replaceWebPath(param)
                }

                // These names are not expected to carry a param, so one that does is only logged.
                RouteEvent.RouteName.Empty,
                RouteEvent.RouteName.Idle -> {
                    // These events are not expected to carry a param
                    timber.log.Timber.d("Empty threw")
                }

                RouteEvent.RouteName.OpenInCustomTab -> {
                    webState.openInCustomTab(Uri.parse(param))
                }
                RouteEvent.RouteName.RedirectToBankId -> {
                    webState.openOrFallback(
                        Uri.parse(param),
                        BankIdInstallAction(webState)
                    )
                }

                RouteEvent.RouteName.RedirectToNordeaId -> {
                    webState.openOrFallback(
                        Uri.parse(param),
                        NordeaInstallAction(webState)
                    )
                }

                RouteEvent.RouteName.RedirectToBrowser -> {
                    webState.openInBrowser(
                        Uri.parse(param)
                    )
                }

                // Quoting turns param into a single JS string argument, which matches argCount 1.
                RouteEvent.RouteName.UpdateWebPath ->
                    webState.callBridgeIfTrusted(1, "UpdateWebPath", jsStringLiteral(param))

                RouteEvent.RouteName.ReplaceWebPath ->
                    webState.callBridgeIfTrusted(1, "ReplaceWebPath", jsStringLiteral(param))

                RouteEvent.RouteName.SendBridgeEvent -> {
                    // Here param is the function name and args is passed unquoted. A missing count
                    // or args becomes 0 and "".
                    webState.callBridgeIfTrusted(value.argsCount ?: 0, param, value.args ?: "")
                }

                // Runs on whatever page is loaded. The domain check in callBridgeIfTrusted does
                // not apply here.
                RouteEvent.RouteName.JsTask -> {
                    val webView = webState.getWebView()
                    webView.evaluateJavascript(param, null)
                }

                // With "/a*ACCOUNTMENU*", "/a" is pushed even if it equals the current path. With
                // a param equal to the current path, the overlay is replaced instead.
                RouteEvent.RouteName.PushWebPath -> {
                    val currentPath = webState.getWebView().getCurrentPathWithoutLocale()
                    when {
                        param.contains("*ACCOUNTMENU*") ->
                            webState.callBridgeIfTrusted(
                                1,
                                "PushWebPath",
                                jsStringLiteral(param.replace("*ACCOUNTMENU*", ""))
                            )

                        param != currentPath ->
                            // All is well, this is pushing a new path
                            webState.callBridgeIfTrusted(1, "PushWebPath", jsStringLiteral(param))

                        else -> {
                            // Path is same, try replace instead
                            webState.getWebView().replaceWebPath("overlay=global")
                        }
                    }
                }
            }
        }

        // Reset the route event to idle once a non-idle event has been handled
        if (value.name != RouteEvent.RouteName.Empty &&
            value.name != RouteEvent.RouteName.Idle) {
            // Idle itself never re-pushes, so this cannot loop.
            webState.viewModel.pushWebRouteEvent.postRouteEvent(RouteEvent(RouteEvent.RouteName.Idle))
        }
    }

    private fun jsStringLiteral(value: String): String {
        val sb = StringBuilder("'")
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\u2028', '\u2029' -> sb.append("\\u%04x".format(c.code))
                else -> if (c < ' ') sb.append("\\u%04x".format(c.code)) else sb.append(c)
            }
        }
        return sb.append('\'').toString()
    }
}
