package app.hamburgermenu

import androidx.lifecycle.viewModelScope
import com.briridor.model.BrandConfigModel
import com.briridor.ui.hamburgermenu.HamburgerMenuFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class BrandConfigCollector(
    val fragment: HamburgerMenuFragment
) : FlowCollector<BrandConfigModel?> {

    override suspend fun emit(value: BrandConfigModel?) {
        val viewModel = fragment.viewModel
        // Every emission, null included, launches FetchSupportStateLambda; the adapter refresh
        // below runs without waiting for it.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            FetchSupportStateLambda(viewModel)()
        }
        fragment.buildMenu()
    }
}
