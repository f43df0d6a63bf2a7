// Stand-in for the call forms an older Compose semantics node had (androidx.compose.ui.semantics,
// served; the merged config, bounds, children and parent read here as calls).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package semantics

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode

fun SemanticsNode.config(): SemanticsConfiguration = config

/** The node's bounds in the root's coordinates. */
fun SemanticsNode.bounds(): Rect = boundsInRoot

/** The node's children (none where it clears theirs), fake ones only when asked for. */
fun SemanticsNode.children(includeFakeNodes: Boolean): List<SemanticsNode> =
    getChildren(includeReplacedSemantics = false, includeFakeNodes = includeFakeNodes)

fun SemanticsNode.parent(): SemanticsNode? = parent
