/*
 * Hands the fragment the WebView that the given WebState returns, once run is called.
 */
package com.briridor.ui.webcontainer

import app.bridge.WebState

class WebContainerFragmentWebLoaderCoroutine(
    private val fragment: WebContainerFragment,
    private val loader: WebState,
) {
    fun run() {
        fragment.webView = loader.getWebView()
    }
}
