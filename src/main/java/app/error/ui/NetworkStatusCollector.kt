/*
 * Watches network connectivity while the error fragment's view is at least STARTED. It navigates
 * to the splash screen whenever a connected state arrives and ignores all other states.
 */
package app.error.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.briridor.model.NetworkStatusState
import com.briridor.ui.error.ErrorFragment
import kotlinx.coroutines.launch

fun ErrorFragment.subscribeToNetworkStatusState() {
    lifecycleScope.launch {
        // Collection is cancelled when the view drops below STARTED and restarts on return, so no
        // navigation happens in the background.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.networkStatusState.networkConnectivityRepository.networkState.collect {
                    when (it) {
                        is NetworkStatusState.NetworkStatusConnected -> navigateToSplash()
                        else -> Unit
                    }
                }
            }
        }
    }
}
