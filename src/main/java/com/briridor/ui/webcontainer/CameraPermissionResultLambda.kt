/*
 * Handles a multi-permission result: if every permission is granted it opens the file picker,
 * otherwise it shows a denial toast and cancels the web page's pending file chooser.
 */
package com.briridor.ui.webcontainer

import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import app.bridge.WebState
import com.briridor.lyllo.R
import app.navigation.result.StringKey

internal class CameraPermissionResultLambda(
    private val filePickerLauncher: ActivityResultLauncher<String>,
    private val fragment: WebContainerFragment,
    private val webState: WebState
) : Function1<Map<String, Boolean>, Unit> {

    override fun invoke(p1: Map<String, Boolean>) {
        if (p1.values.all { it }) {
            filePickerLauncher.launch(fragment.getString(R.string.document_chooser))
        } else {
            // Permanently denied means no requested permission still warrants a rationale; an
            // empty map never gets here, since all() over no values is true.
            val permanentlyDenied = p1.keys.all { !fragment.shouldShowRequestPermissionRationale(it) }

            val message = if (permanentlyDenied) {
                webState.viewModel.translate.resolveText(StringKey.MOBILEAPP_PERMISSION_PERMANENTLY_DENIED_CAMERA_STORAGE)
            } else {
                webState.viewModel.translate.resolveText(StringKey.MOBILEAPP_PERMISSION_DENIED_CAMERA_STORAGE)
            }

            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()

            // Answering null cancels the chooser; clearing the field stops a second answer.
            webState.viewModel.filePathCallback?.let { callback ->
                callback.onReceiveValue(null)
                webState.viewModel.filePathCallback = null
            }
        }
    }
}
