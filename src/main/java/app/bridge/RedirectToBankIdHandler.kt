/*
 * Hands each redirect URI to webState.openOrFallback, with a BankIdInstallAction for the fallback.
 */
package app.bridge

import android.net.Uri

class RedirectToBankIdHandler(
    private val webState: WebState
): Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {
        webState.openOrFallback(uri, BankIdInstallAction(webState))
    }
}
