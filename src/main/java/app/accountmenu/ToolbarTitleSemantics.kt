/*
 * Semantics block giving the toolbar title a fixed content description.
 */
package app.accountmenu

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal val ToolbarTitleSemantics: SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = "toolbar-title-myaccount"
}
