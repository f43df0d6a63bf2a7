package app.splash

import android.content.Intent
import android.net.Uri
import com.briridor.lyllo.R
import com.briridor.ui.splash.SplashFragment
import app.dialog.UpdateResponse as UpdateDialogResponse

/**
 * Handles the choice made in the update dialog:
 * - open the download page and close the app
 * - go on with the update check
 * - close the app
 */
class SplashResponseHandler(private val fragment: SplashFragment) : (UpdateDialogResponse) -> Unit {

    override fun invoke(response: UpdateDialogResponse) {
        when (response) {
            UpdateDialogResponse.UPDATE -> {
                val model = fragment.viewModel
                val url = model.getDownloadPageUrl.remoteConfigRepository.remoteConfig.getString("download_page_url")
                // Falls back to the host URL when no download page is configured
                val uri = Uri.parse(if (url.isEmpty()) model.getStringResourceWithFormatting.getLocalizedString(R.string.firebase_host_url) else url)
                // The view intent is sent before the activity is finished, because finish() would
                // otherwise close the app first.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
                fragment.requireActivity().finish()
            }
            UpdateDialogResponse.DENY_SOFT -> {
                fragment.checkUpdateState()
            }
            UpdateDialogResponse.DENY_FORCE -> {
                fragment.requireActivity().finish()
            }
        }
    }
}
