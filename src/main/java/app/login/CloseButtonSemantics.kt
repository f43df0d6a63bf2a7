package app.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Sets the fixed test tag "close-button-login" on each received receiver.
 */
private val CloseButtonSemantics: (SemanticsPropertyReceiver) -> Unit = {
    it.testTag = "close-button-login"
}
