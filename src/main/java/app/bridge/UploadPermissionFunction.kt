package app.bridge

import android.net.Uri
import android.webkit.ValueCallback
import com.briridor.ui.webcontainer.WebContainerAction
import com.briridor.ui.webcontainer.WebContainerFragmentViewModel

/**
 * Stores the file-upload [ValueCallback] from the Chrome client and pushes
 * [WebContainerAction.ShowFileChooser] to start the upload flow. A non-null previous
 * callback is resolved with `null` to avoid orphaning.
 */
internal class UploadPermissionFunction(private val model: WebContainerFragmentViewModel) :
    Function1<ValueCallback<Array<Uri>>, Unit> {
    override fun invoke(callback: ValueCallback<Array<Uri>>) {
        // Each chooser callback must receive exactly one value. The earlier one is answered with
        // null, so its chooser completes before being replaced.
        model.filePathCallback?.run {
            onReceiveValue(null)
            model.filePathCallback = null
        }
        model.filePathCallback = callback
        model.pushWebEvent(WebContainerAction.ShowFileChooser)
    }
}
