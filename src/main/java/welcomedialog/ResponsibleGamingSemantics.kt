/*
 * Writes a constant test tag into whatever semantics receiver it is handed.
 */
package welcomedialog

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object ResponsibleGamingSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    // Changing this string breaks any test matching it.
    semantics.testTag = "responsible-gaming_welcompopup"
  }
}
