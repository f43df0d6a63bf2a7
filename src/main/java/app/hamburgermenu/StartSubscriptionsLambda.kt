/*
 * While the fragment's view is at least STARTED, collects the brand config flow and the support
 * config flow in parallel, each into a collector built from the fragment. repeatOnLifecycle
 * cancels both collections when the view drops below STARTED and relaunches them on the next
 * start, so invoke suspends until the view lifecycle is destroyed.
 */
package app.hamburgermenu

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.briridor.ui.hamburgermenu.HamburgerMenuFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class StartSubscriptionsLambda(private val fragment: HamburgerMenuFragment) {

    suspend operator fun invoke() {
        // A new SubscriptionScope is built on each restart and given the repeat block's scope, so
        // its launches are children cancelled with that block.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { SubscriptionScope(fragment)(this) }
    }

    private class SubscriptionScope(private val fragment: HamburgerMenuFragment) {
        suspend operator fun invoke(scope: CoroutineScope) {
            with(scope) {
                // Separate launches are needed because collect suspends until its flow completes,
                // so calling the two in sequence would hold back the second collection until the
                // first ends.
                launch { BrandConfigObserver(fragment)() }
                launch { SupportConfigObserver(fragment)() }
            }
        }
    }

    private class BrandConfigObserver(private val fragment: HamburgerMenuFragment) {
        suspend operator fun invoke() {
            fragment.viewModel.getBrandConfig.stateRepository
                .brandConfigFlow
                .collect(BrandConfigCollector(fragment))
        }
    }

    private class SupportConfigObserver(private val fragment: HamburgerMenuFragment) {
        suspend operator fun invoke() {
            fragment.viewModel.getSupportConfig.state
                .supportConfigFlow
                .collect(SupportConfigCollector(fragment))
        }
    }
}
