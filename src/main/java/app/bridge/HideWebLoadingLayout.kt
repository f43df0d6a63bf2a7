/*
 * Turns the loading overlay flag off through the view model's updateWebLoadingLayoutEnabled.
 */
package app.bridge

import com.briridor.ui.webcontainer.WebContainerFragmentViewModel

/**
 * Hides the web loading layout. It does not change LoadState.
 */
internal suspend fun hideWebLoadingLayout(viewModel: WebContainerFragmentViewModel) {
    viewModel.updateWebLoadingLayoutEnabled.setEnabled(false)
}
