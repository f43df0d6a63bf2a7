/*
 * Applies a fixed test tag to a node's semantics for UI test lookup.
 */
package welcomedialog

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * One stateless shared instance serves every call site.
 */
object DepositLimitSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    semantics.testTag = "welcomepop_deposit-limit"
  }
}
