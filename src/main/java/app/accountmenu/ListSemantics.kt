/*
 * Semantics block giving the account menu list a fixed content description.
 */
package app.accountmenu

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal val ListSemantics: SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = "list-myaccount"
}
