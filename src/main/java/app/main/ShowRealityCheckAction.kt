/*
 * Only closes the activity's drawers, passing true to closeDrawers.
 */
package app.main

import com.briridor.ui.main.MainActivity

internal class ShowRealityCheckAction(
    private val activity: MainActivity
) {
    operator fun invoke() {
        activity.closeDrawers(true)
    }
}
