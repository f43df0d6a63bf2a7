/*
 * Assigns a constant test tag so UI tests can select this node.
 */
package welcomedialog

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Works as a plain function value.
 */
object TitleSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    semantics.testTag = "welcomepop_title"
  }
}
