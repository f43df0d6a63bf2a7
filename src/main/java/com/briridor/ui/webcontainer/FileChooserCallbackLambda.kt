package com.briridor.ui.webcontainer

import android.net.Uri
import app.bridge.WebState

internal class FileChooserCallbackLambda(
    private val webContext: WebState
) : Function1<Array<Uri>?, Unit> {

    override fun invoke(p1: Array<Uri>?) {
        webContext.viewModel.filePathCallback?.let {
            it.onReceiveValue(p1)
            webContext.viewModel.filePathCallback = null
        }
    }
}
