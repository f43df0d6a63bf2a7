/*
 * Rebuilds the hamburger menu each time the support config flow emits, null included; the value
 * itself is unused.
 */
package app.hamburgermenu

import com.briridor.model.SupportConfigModel
import com.briridor.ui.hamburgermenu.HamburgerMenuFragment
import kotlinx.coroutines.flow.FlowCollector

internal class SupportConfigCollector(
    val fragment: HamburgerMenuFragment
) : FlowCollector<SupportConfigModel?> {

    override suspend fun emit(value: SupportConfigModel?) {
        fragment.buildMenu()
    }
}
