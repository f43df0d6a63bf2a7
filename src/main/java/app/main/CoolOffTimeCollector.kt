package app.main

import com.briridor.ui.main.MainActivity
import kotlinx.coroutines.flow.FlowCollector

internal class CoolOffTimeCollector(private val activity: MainActivity) : FlowCollector<Long?> {

    override suspend fun emit(value: Long?) {
        // Null passes through unchanged into the cool-off-time state.
        activity.binding.regulationHeaderView.coolOffTimeState.value = value
    }
}
