package app.bridge

import com.briridor.ui.webcontainer.WebContainerFragmentViewModel

/**
 * Launched from PageFinishedRef whenever the tracked path segment changes.
 */
internal suspend fun fetchTextKeys(viewModel: WebContainerFragmentViewModel) {
    viewModel.updateTranslations()
}
