/*
 * Semantics block giving the account notifications entry a fixed content description.
 */
package app.accountmenu

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal val NotificationsSemantics: SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = "account-notifications"
}
