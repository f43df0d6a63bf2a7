// Stand-in for Compose's SemanticsNodeWithAdjustedBounds (androidx.compose.ui.semantics, internal,
// and now holding an IntRect): a semantics node with the part of the screen it still covers.
package semantics

import android.graphics.Rect
import androidx.compose.ui.semantics.SemanticsNode

class SemanticsNodeWithAdjustedBounds(val semanticsNode: SemanticsNode, val adjustedBounds: Rect)
