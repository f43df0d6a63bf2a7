/*
 * Passes the picked URIs, or null, to the pending web file chooser, then clears it so it is
 * answered only once.
 */
package com.briridor.ui.webcontainer

import android.net.Uri
import app.bridge.WebState

internal class FileChooserCallbackLambda(
    private val webState: WebState
) : Function1<Array<Uri>?, Unit> {

    override fun invoke(p1: Array<Uri>?) {
        webState.viewModel.filePathCallback?.let {
            it.onReceiveValue(p1)
            webState.viewModel.filePathCallback = null
        }
    }
}
