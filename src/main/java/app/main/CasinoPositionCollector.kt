/*
 * Pushes each emitted net-position string straight into the regulation header's casino
 * net-position state on the main activity.
 */
package app.main

import com.briridor.ui.main.MainActivity
import kotlinx.coroutines.flow.FlowCollector

internal class CasinoPositionCollector(private val activity: MainActivity) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        activity.binding.regulationHeaderView.casinoNetPositionState.value = value
    }
}
