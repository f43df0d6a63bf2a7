package app.hamburgermenu

import androidx.lifecycle.lifecycleScope
import com.briridor.ui.hamburgermenu.HamburgerMenuFragment
import app.dialog.ProductDisabledDialogConfig.ProductDisabledResponse
import kotlinx.coroutines.launch

internal class MenuResponseObserver(
    val fragment: HamburgerMenuFragment
) : (ProductDisabledResponse) -> Unit {

    /**
     * Only SUPPORT acts; launching in the view lifecycle scope cancels the work once
     * the fragment's view is destroyed.
     */
    override fun invoke(response: ProductDisabledResponse) {
        if (response == ProductDisabledResponse.SUPPORT) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                ShowSupportAndHideCoroutine(fragment).run()
            }
        }
    }
}
