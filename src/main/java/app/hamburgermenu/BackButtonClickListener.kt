/*
 * Click listener that closes the owning fragment's hamburger menu on every click, ignoring the
 * view.
 */
package app.hamburgermenu

import android.view.View
import com.briridor.ui.hamburgermenu.HamburgerMenuFragment

internal class BackButtonClickListener(
    val fragment: HamburgerMenuFragment
) : View.OnClickListener {

    override fun onClick(view: View?) =
        fragment.closeMenu()
}
