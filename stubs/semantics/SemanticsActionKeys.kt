// Stand-in for the Compose semantics action keys the accessibility code reads (androidx.compose.ui
// .semantics.SemanticsActions, served): setting text, and the click action that makes a node want
// the minimum touch-target size.
package semantics

import androidx.compose.ui.semantics.SemanticsActions

object SemanticsActionKeys {
    val setText = SemanticsActions.SetText
    val touchTargetKey = SemanticsActions.OnClick
}
