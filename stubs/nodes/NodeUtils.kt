// Stand-in for the Compose node-chain helpers an older compose-ui had (androidx.compose.ui.node,
// internal and since reshaped): a node's coordinator of a given kind, the collapsed semantics of
// its layout node, and a layout node's outermost semantics node, merging or not.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package nodes

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.semantics.SemanticsConfiguration

object NodeUtils {
    /** kindMask is a node-kind bit, 8 for semantics. */
    fun requireCoordinator(node: Modifier.Node, kindMask: Int): NodeCoordinator =
        node.requireCoordinator(NodeKind<Any>(kindMask))

    fun collapsedConfiguration(node: Modifier.Node): SemanticsConfiguration? =
        node.requireLayoutNode().semanticsConfiguration
}

fun Modifier.Node.node(): Modifier.Node = node

/** The collapsed semantics of the node's layout node, empty when it has none. */
val Modifier.Node.semanticsConfiguration: SemanticsConfiguration
    get() = NodeUtils.collapsedConfiguration(this) ?: SemanticsConfiguration()

val LayoutNode.outerSemantics: Modifier.Node?
    get() = firstSemanticsNode { true }

val LayoutNode.outerMergingSemantics: Modifier.Node?
    get() = firstSemanticsNode { it.shouldMergeDescendantSemantics }

private inline fun LayoutNode.firstSemanticsNode(test: (SemanticsModifierNode) -> Boolean): Modifier.Node? {
    var node: Modifier.Node? = this.nodes.head
    while (node != null) {
        if (node is SemanticsModifierNode && test(node)) return node
        node = node.child
    }
    return null
}
