/*
 * Passes each redirect URI to webState.openInBrowser, with nothing else done.
 */
package app.bridge

import android.net.Uri

class RedirectToBrowserHandler(
    private val webState: WebState
): Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {
        webState.openInBrowser(uri)
    }
}
