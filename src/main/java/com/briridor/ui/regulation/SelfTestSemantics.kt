/*
 * Singleton semantics block that assigns one unchanging test tag, letting Compose UI tests find
 * the node it decorates.
 */
package com.briridor.ui.regulation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsProperties

object SelfTestSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[SemanticsProperties.TestTag] = "regulation-header-self-test"
    }
}
