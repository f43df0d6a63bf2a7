/*
 * When invoked, opens a fixed app store listing through the web state's browser handler.
 */
package app.bridge

import android.net.Uri

internal class NordeaInstallAction(private val state: WebState) : () -> Unit {

    override fun invoke() {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.nordea.mobiletoken")
        state.openInBrowser(uri)
    }
}
