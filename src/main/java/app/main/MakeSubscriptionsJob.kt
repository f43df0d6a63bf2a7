/*
 * Runs four flow collectors and observeNavigation as parallel child coroutines while the activity
 * is at least STARTED. repeatOnLifecycle cancels them all when the activity drops below STARTED
 * and relaunches them on the next start, and invoke suspends until the activity is destroyed.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.briridor.ui.main.MainActivity
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class MakeSubscriptionsJob(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                activity.viewModel.getBrandConfig.stateRepository.brandConfigFlow
                    .collect(BrandConfigCollector(activity))
            }

            launch { activity.viewModel.casinoNetPositionFlow.collect(CasinoPositionCollector(activity)) }

            launch { activity.viewModel.coolOffTimeFlow.collect(CoolOffTimeCollector(activity)) }

            launch {
                // distinctUntilChanged keeps PlayerStatusCollector from running again when the
                // status flow emits a value equal to the last one.
                activity.viewModel.getPlayerStatus.invoke()
                    .distinctUntilChanged()
                    .collect(PlayerStatusCollector(activity))
            }

            launch { activity.observeNavigation() }
        }
    }
}
