/*
 * Opens the main drawer from the start edge, then refreshes the hamburger menu's items
 * asynchronously.
 */
package app.main

import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import app.hamburgermenu.UpdateMenuItemsLambda
import com.briridor.ui.main.MainActivity
import kotlinx.coroutines.launch

internal class ShowHamburgerMenuAction(
    private val activity: MainActivity
) {

    operator fun invoke() {
        activity.binding.mainDrawerLayout.openDrawer(GravityCompat.START)
        activity.hamburgerMenuFragment.apply {
            // Tied to the fragment's view lifecycle, so the refresh is cancelled when that view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                UpdateMenuItemsLambda(fragment = this@apply)()
            }
        }
    }
}
