package app.bridge

import com.briridor.ui.webcontainer.WebContainerFragmentViewModel

/**
 * Launched from PageFinishedHandler whenever the tracked path segment changes.
 */
internal suspend fun fetchTextKeys(viewModel: WebContainerFragmentViewModel) {
    viewModel.updateTranslations()
}
