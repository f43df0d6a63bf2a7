/*
 * Depth-first walk over a hash trie, keeping one NodeIterationState per level in path. In each
 * node buffer, slots below size hold key/value data and the slots from size to the end hold child
 * nodes. advance finds the next level with data left, descending through children with
 * findNextLeaf and climbing back when a level runs out; index then names the level the next
 * element comes from. valid turns false once the root level is used up, and what next yields
 * depends on the state's next.
 */
package app.collections.map

import kotlin.jvm.internal.markers.KMappedMarker as MappedMarker

internal abstract class TrieIterator<K, V, T>(
    node: HashTrieNode<K, V>,
    val path: Array<NodeIterationState<K, V, T>>,
) : kotlin.collections.MutableIterator<T>, MappedMarker {
    var valid = true
    var index = 0

    init {
        path[0].apply {
            buffer = node.buffer
            // Example: a bitmap with 3 set bits gives size 6, so slots 0 to 5 are key/value data
            // and later slots are children.
            size = node.bitmap.countOneBits() * 2
            index = 0
        }
        this.index = 0
        advance()
    }

    fun advance() {
        var currentIndex = index
        // The current level still has data left, so nothing needs to move.
        if (path[currentIndex].index < path[currentIndex].size) return
        while (currentIndex > -1) {
            var leafElementIndex = findNextLeaf(pathIndex = currentIndex)
            if (leafElementIndex == -1) {
                val state = path[currentIndex]
                // With -1 and slots left, the child at state.index gave no data; step past it and
                // try once more.
                if (state.index < state.buffer.size) {
                    state.index++
                    leafElementIndex = findNextLeaf(pathIndex = currentIndex)
                }
            }
            if (leafElementIndex != -1) {
                this.index = leafElementIndex
                return
            }
            // Level exhausted: move the parent past the child just finished, clear this level,
            // then climb.
            if (currentIndex > 0) {
                path[currentIndex - 1].apply {
                    index++
                }
            }
            path[currentIndex].apply {
                buffer = HashTrieNode.EMPTY.buffer
                size = 0
                index = 0
            }
            currentIndex--
        }
        // Reached only after the root level is used up, so hasNext reports false from here on.
        valid = false
    }

    fun findNextLeaf(pathIndex: Int): Int {
        var currentIndex = pathIndex
        val nodeState = path[currentIndex]
        if (nodeState.index < nodeState.size) {
            return currentIndex
        }
        if (nodeState.index < nodeState.buffer.size) {
            val node = nodeState.buffer[nodeState.index] as HashTrieNode<K, V>

            // At level 6 the child's whole buffer counts as data, since size comes from
            // buffer.size rather than the bitmap; path needs room for level 7.
            if (currentIndex == 6) {
                path[currentIndex + 1].apply {
                    buffer = node.buffer
                    size = buffer.size
                    index = 0
                }
            } else {
                path[currentIndex + 1].apply {
                    buffer = node.buffer
                    size = node.bitmap.countOneBits() * 2
                    index = 0
                }
            }
            return findNextLeaf(pathIndex = currentIndex + 1)
        }
        return -1
    }

    final override fun hasNext(): Boolean {
        return valid
    }

    override fun next(): T {
        if (!valid) throw NoSuchElementException()
        val result = path[index].next()
        advance()
        return result
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
