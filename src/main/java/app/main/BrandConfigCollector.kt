/*
 * Collects brand-config values for the main activity: each emission first refreshes the regulation
 * header's visibility, then stores the value, including null, in its config state.
 */
package app.main

import com.briridor.model.BrandConfigModel
import com.briridor.ui.main.MainActivity
import kotlinx.coroutines.flow.FlowCollector

internal class BrandConfigCollector(private val activity: MainActivity) : FlowCollector<BrandConfigModel?> {

    override suspend fun emit(value: BrandConfigModel?) {
        activity.updateRegulationHeaderVisibility()

        activity.binding.regulationHeaderView.configState.value = value
    }
}
