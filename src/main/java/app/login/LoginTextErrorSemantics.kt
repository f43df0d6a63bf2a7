package app.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Sets the fixed test tag "login-text-error" on each received receiver.
 */
private val LoginTextErrorSemantics: (SemanticsPropertyReceiver) -> Unit = {
    it.testTag = "login-text-error"
}
