/*
 * Answers the regulation header's listener calls by posting RouteEvents through the view model's
 * pushWebRouteEvent, where the RouteName selects a web path, a custom-tab URL or a bridge event.
 * Handlers that depend on login status read it inside lifecycleScope coroutines, so those
 * coroutines are cancelled with the activity.
 */
package app.main

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.navigation.result.StringKey
import com.briridor.lyllo.R
import com.briridor.model.RouteEvent
import com.briridor.model.isLoggedIn
import com.briridor.ui.main.MainActivity
import com.briridor.ui.regulation.RegulationHeaderComposeView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class RegulationHeaderCallbacks(private val activity: MainActivity) : RegulationHeaderComposeView.Listener {
    /**
     * Resolved on every read, so it follows the current translations.
     */
    override val panicButtonText: String
        get() = activity.viewModel.translate.resolveText(StringKey.PANIC_BUTTON_TEXT)

    override fun onSelfTestClick() {
        activity.viewModel.pushWebRouteEvent.postRouteEvent(
            RouteEvent(
                RouteEvent.RouteName.OpenInCustomTab,
                "https://stodlinjen.se/#!/spelberoende-test-pgsi"
            )
        )
    }

    override fun onResponsibleGamingClick() {
        activity.lifecycleScope.launch {
            activity.viewModel.pushWebRouteEvent.postRouteEvent(RouteEvent(RouteEvent.RouteName.PushWebPath, "/account/my-limits"))

            activity.closeDrawers(false)
            // The limits route is posted for everyone, but only logged-out users reach the delay,
            // after which a toast asks them to log in.
            if (activity.viewModel.getPlayerStatus.invoke().isLoggedIn()) return@launch

            delay(2000L)
            Toast.makeText(activity, R.string.login_message_limits, Toast.LENGTH_LONG).show()
        }
    }

    override fun onPauseClick() {
        activity.lifecycleScope.launch {
            val loggedIn = activity.viewModel.getPlayerStatus.invoke().isLoggedIn()
            val event = when (loggedIn) {
                true -> RouteEvent(RouteEvent.RouteName.PushWebPath, "/account/settings")
                else -> RouteEvent(RouteEvent.RouteName.OpenInCustomTab, "https://www.spelpaus.se/?scos=true")
            }

            activity.viewModel.pushWebRouteEvent.postRouteEvent(event)

            // Only the logged-in route stays inside the app, so only it closes the drawers; the
            // custom-tab route leaves them open.
            if (loggedIn) activity.closeDrawers(false)
        }
    }

    override fun onPanicConfirm() {
        activity.closeDrawers(false)
        activity.viewModel.pushWebRouteEvent.postRouteEvent(RouteEvent(RouteEvent.RouteName.SendBridgeEvent, "invokePanicConfirm"))
    }
}
