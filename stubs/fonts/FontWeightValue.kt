// Stand-in for compose-ui-text's FontWeight constants (androidx.compose.ui.text.font, served)
// under the names the decompiled code gives them.
package fonts

import androidx.compose.ui.text.font.FontWeight

object FontWeightValue {
    val REGULAR = FontWeight.Normal
    val MEDIUM = FontWeight.Medium
}
