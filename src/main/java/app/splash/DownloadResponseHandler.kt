package app.splash

import androidx.lifecycle.lifecycleScope
import com.briridor.ui.splash.StagingStartupBlock
import com.briridor.ui.splash.SplashFragment
import app.dialog.StagingUrlDialogConfig.StagingEnvironment
import kotlinx.coroutines.launch

/**
 * Handles the download response in the lifecycle scope of the fragment's view.
 */
class DownloadResponseHandler(private val fragment: SplashFragment) : (StagingEnvironment) -> Unit {

    override fun invoke(response: StagingEnvironment) {
        // viewLifecycleOwner throws if the fragment has no view. The block is cancelled when the
        // view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch(block = StagingStartupBlock(fragment, response, null))
    }
}
