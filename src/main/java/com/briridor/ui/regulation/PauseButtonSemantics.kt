/*
 * Sets a constant test tag on whatever semantics receiver it is invoked with; the object holds no
 * state between calls.
 */
package com.briridor.ui.regulation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsProperties

object PauseButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[SemanticsProperties.TestTag] = "regulation-header-spel-paus"
    }
}
