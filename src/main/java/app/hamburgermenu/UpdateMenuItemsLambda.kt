/*
 * Attaches the fragment's menu adapter to the menu list with a layout animation scheduled, then
 * reveals the list after a 300 ms pause.
 */
package app.hamburgermenu

import android.view.View
import com.briridor.ui.hamburgermenu.HamburgerMenuFragment
import kotlinx.coroutines.delay

internal class UpdateMenuItemsLambda(private val fragment: HamburgerMenuFragment) {
    suspend operator fun invoke() {
        fragment.binding.menuItemsContainer.apply {
            scheduleLayoutAnimation()
            adapter = fragment.menuAdapter
        }
        // The delay suspends without blocking the thread; if the caller is cancelled during it,
        // the list's visibility is left unchanged.
        delay(300L)
        fragment.binding.menuItemsContainer.visibility = View.VISIBLE
    }
}
