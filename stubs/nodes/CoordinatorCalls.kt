// Stand-in for the NodeCoordinator members an older compose-ui let the accessibility code call
// (androidx.compose.ui.node, internal or protected): attachment, measured size, the minimum
// touch target and the padding that reaches it, and a rectangle kept per coordinator for reuse.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package nodes

import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.node.NodeCoordinator
import java.util.WeakHashMap

private val rectCaches = WeakHashMap<NodeCoordinator, MutableRect>()

/**
 * Null until one is set, unlike compose-ui's NodeCoordinator, whose rectCache makes and keeps an
 * empty MutableRect on first read.
 */
var NodeCoordinator.rectCache: MutableRect?
    get() = synchronized(rectCaches) { rectCaches[this] }
    set(value) {
        synchronized(rectCaches) { rectCaches[this] = value }
    }

fun NodeCoordinator.isAttached(): Boolean = isAttached

fun NodeCoordinator.measuredWidth(): Int = measuredWidth

fun NodeCoordinator.measuredHeight(): Int = measuredHeight

fun NodeCoordinator.minimumTouchTargetSize(): Size = minimumTouchTargetSize

/** Half of what the node lacks of the given size on each axis, never negative. */
fun NodeCoordinator.calculateMinimumTouchTargetPadding(minimumTouchTargetSize: Size): Size =
    Size(
        maxOf(0f, (minimumTouchTargetSize.width - measuredWidth) / 2f),
        maxOf(0f, (minimumTouchTargetSize.height - measuredHeight) / 2f)
    )

fun MutableRect.isEmpty(): Boolean = isEmpty
