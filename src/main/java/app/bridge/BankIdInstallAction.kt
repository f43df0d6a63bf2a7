/*
 * When invoked, opens a fixed install page through the web state's browser handler.
 */
package app.bridge

import android.net.Uri

internal class BankIdInstallAction(private val state: WebState) : () -> Unit {

    override fun invoke() {
        val uri = Uri.parse("https://install.bankid.com/")
        state.openInBrowser(uri)
    }
}
