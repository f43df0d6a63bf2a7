package app.splash

import androidx.lifecycle.lifecycleScope
import com.briridor.ui.splash.DownloadResponseBlock
import com.briridor.ui.splash.SplashFragment
import dialogs.DownloadDialog
import kotlinx.coroutines.launch

/**
 * Handles the download response in the lifecycle scope of the fragment's view.
 */
class DownloadResponseHandler(private val fragment: SplashFragment) : (DownloadDialog.Response) -> Unit {

    override fun invoke(response: DownloadDialog.Response) {
        // viewLifecycleOwner throws if the fragment has no view. The block is cancelled when the
        // view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch(block = DownloadResponseBlock(fragment, response, null))
    }
}
