package app.hamburgermenu

import androidx.lifecycle.lifecycleScope
import com.briridor.ui.hamburgermenu.HamburgerMenuFragment
import app.dialog.DialogConfig.ProductDisabledResponse
import kotlinx.coroutines.launch

internal class MenuResponseObserver(
    val fragment: HamburgerMenuFragment
) : (ProductDisabledResponse) -> Unit {

    /**
     * Only CONTACT_HELP_CENTER acts; launching in the view lifecycle scope cancels the work once
     * the fragment's view is destroyed.
     */
    override fun invoke(response: ProductDisabledResponse) {
        if (response == ProductDisabledResponse.CONTACT_HELP_CENTER) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                ShowSupportAndHideCoroutine(fragment).run()
            }
        }
    }
}
