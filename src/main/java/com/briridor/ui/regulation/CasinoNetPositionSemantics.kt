/*
 * Singleton function object; passing it where a semantics block is expected writes this constant
 * test tag, so tests can locate that node.
 */
package com.briridor.ui.regulation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsProperties

object CasinoNetPositionSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[SemanticsProperties.TestTag] = "casino-net-position"
    }
}
