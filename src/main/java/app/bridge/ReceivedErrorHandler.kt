/*
 * Called when the WebView reports a load error. It reads the connectivity state once and posts
 * exactly one ErrorState, so every error posts a new state even when it repeats.
 */
package app.bridge

import com.briridor.model.NetworkStatusState
import com.briridor.repository.ErrorState
import com.briridor.ui.webcontainer.WebContainerFragmentViewModel

internal class ReceivedErrorHandler(
    private val viewModel: WebContainerFragmentViewModel
) : () -> Unit {
    override fun invoke() {
        // Only a connected network maps to TimeoutError. Any other status, including unknown, maps
        // to ServerError.
        if (viewModel.isNetworkAvailable.connectivityRepository.networkState.value == NetworkStatusState.NetworkStatusConnected) {
            viewModel.updateErrorState.postErrorState(ErrorState.TimeoutError)
        } else {
            viewModel.updateErrorState.postErrorState(ErrorState.ServerError)
        }
    }
}
