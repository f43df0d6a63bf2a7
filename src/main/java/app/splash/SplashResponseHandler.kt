package app.splash

import android.content.Intent
import android.net.Uri
import com.briridor.lyllo.R
import com.briridor.ui.splash.SplashFragment
import app.dialog.UpdateResponse

/**
 * Handles the choice made in the update dialog:
 * - open the download page and close the app
 * - go on with the update check
 * - close the app
 */
class SplashResponseHandler(private val fragment: SplashFragment) : (UpdateResponse) -> Unit {

    override fun invoke(response: UpdateResponse) {
        when (response) {
            UpdateResponse.UPDATE -> {
                val model = fragment.viewModel
                val url = model.getDownloadPageUrl.remoteConfigRepository.remoteConfig.getString("download_page_url")
                // Falls back to the host URL when no download page is configured
                val uri = Uri.parse(if (url.isEmpty()) model.getStringResourceWithFormatting.getLocalizedString(R.string.firebase_host_url) else url)
                // The view intent is sent before the activity is finished, because finish() would
                // otherwise close the app first.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
                fragment.requireActivity().finish()
            }
            UpdateResponse.DENY_SOFT -> {
                fragment.updateStateDone()
            }
            UpdateResponse.DENY_FORCE -> {
                fragment.requireActivity().finish()
            }
        }
    }
}
