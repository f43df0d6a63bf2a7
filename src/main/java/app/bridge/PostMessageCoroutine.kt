package app.bridge

import com.briridor.ui.webcontainer.WebContainerFragmentViewModel

/**
 * Hides the web loading layout. It does not change LoadState.
 */
internal suspend fun postMessageCoroutine(viewModel: WebContainerFragmentViewModel) {
    viewModel.updateWebLoadingLayoutEnabled(false)
}
