// Stand-in for the children call an older Compose semantics node had (androidx.compose.ui.semantics,
// served, but the call that takes includeFakeNodes is internal).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package semantics

import androidx.compose.ui.semantics.SemanticsNode

/** The node's children (none where it clears theirs), fake ones only when asked for. */
fun SemanticsNode.children(includeFakeNodes: Boolean): List<SemanticsNode> =
    getChildren(includeReplacedSemantics = false, includeFakeNodes = includeFakeNodes)
