/*
 * Semantics block giving the account menu close button a fixed content description.
 */
package app.accountmenu

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal val CloseButtonSemantics: SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = "close-button-myaccount"
}
