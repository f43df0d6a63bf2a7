/*
 * Sets the test tag that UI tests use to find this node.
 */
package welcomedialog

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Implementing the function type lets it pass directly as a semantics lambda.
 */
object DoneButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    semantics.testTag = "welcompopup_done"
  }
}
