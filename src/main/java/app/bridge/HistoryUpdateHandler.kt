/*
 * Decides the screen orientation for each URL the web history reports and sends it as a
 * WebContainerAction. This way the handler needs no Activity of its own.
 */
package app.bridge

import android.content.pm.ActivityInfo
import com.briridor.ui.webcontainer.WebContainerAction
import com.briridor.ui.webcontainer.WebContainerFragmentViewModel

internal class HistoryUpdateHandler(private val viewModel: WebContainerFragmentViewModel) : (String) -> Unit {
    override fun invoke(url: String) {
        // Game pages may rotate freely, and every other URL is locked to portrait. This also runs
        // on history-only changes such as in-page navigation.
        val orientationValue = if ((url.contains("/casino/game/") || url.contains("/slots/game/"))) {
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Sent on every call, even when the value has not changed; e.g. "/slots/game/x" anywhere
        // in the URL gives FULL_SENSOR.
        viewModel.pushWebEvent(WebContainerAction.ChangeOrientation(orientationValue))
    }
}
