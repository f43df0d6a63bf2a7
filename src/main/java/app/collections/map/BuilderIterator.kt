/*
 * Walks a PersistentHashMapBuilder's trie and allows removal while iterating. next checks the
 * builder's modCount, so an outside change fails fast, and records the key it passes. remove
 * deletes that key from the builder; because deletion can move pairs between levels, it then
 * rebuilds the cursor path by searching again from the root for the key that was next. After each
 * remove the iterator takes on the builder's new modCount.
 */
package app.collections.map

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal open class BuilderIterator<K, V, T>(
    val builder: PersistentHashMapBuilder<K, V>,
    path: Array<NodeIterationState<K, V, T>>,
) : TrieIterator<K, V, T>(
    node = builder.root,
    path = path
) {
    /**
     * The key returned by the last next, kept for remove and cleared after it.
     */
    var lastKey: K? = null
    /**
     * True only between a next and the following remove.
     */
    var canRemove = false
    /**
     * A snapshot of builder.modCount; a mismatch in next means the builder was changed by
     * something other than this iterator.
     */
    var expectedModCount = builder.modCount

    /**
     * Repositions path so the cursor sits on expectedKey, which must be present in the trie under
     * node.
     */
    fun resetIterator(keyHashCode: Int, node: HashTrieNode<*, *>, expectedKey: K, pathIndex: Int) {
        // Five hash bits per level: level 2 reads bits 10 to 14, and level 7 has shift 35, past
        // MAX_SHIFT.
        val shift = pathIndex * LEVEL_BITS
        // Past 30 bits the hash is used up; this level's buffer holds plain key/value pairs.
        if (shift > MAX_SHIFT) {
            path[pathIndex].apply {
                buffer = node.buffer
                size = buffer.size
                index = 0
            }
            // Keys sit at even slots, so the scan steps by 2.
            while (path[pathIndex].buffer[path[pathIndex].index] != expectedKey) {
                path[pathIndex].index += 2
            }
            // The level holding the key becomes the deepest active level of the path.
            index = pathIndex
            return
        }
        // Uses 5 hash bits per level: hash 37 gives bit 5 (bitpos 32) at level 0 and bit 1 (bitpos
        // 2) at level 1.
        val bitpos =
            1 shl ((keyHashCode shr shift) and 0x1f)
        // The key sits directly in this node, so this level points at its pair and the search ends
        // here.
        if (node.hasEntryAt(bitpos = bitpos)) {
            val entryIndex = node.entryIndex(bitpos = bitpos)
            path[pathIndex].apply {
                buffer = node.buffer
                size = node.bitmap.countOneBits() * 2
                index = entryIndex
            }
            index = pathIndex
            return
        } else {
            // Otherwise the key is in a child: this level records the child's slot, and the search
            // continues one level down with five more bits.
            val nodeIndex = node.nodeIndex(bitpos = bitpos)
            val childNode = node.nodeAt(nodeIndex = nodeIndex)
            path[pathIndex].apply {
                buffer = node.buffer
                size = node.bitmap.countOneBits() * 2
                index = nodeIndex
            }
            resetIterator(
                keyHashCode = keyHashCode,
                node = childNode,
                expectedKey = expectedKey,
                pathIndex = pathIndex + 1
            )
        }
    }

    final override fun next(): T {
        // Checked before validity, so a concurrent change is reported even at the end.
        if (builder.modCount != expectedModCount) throw ConcurrentModificationException()
        if (!valid) throw NoSuchElementException()
        path[index].apply {
            // Records the key before super.next moves the cursor, for a later remove.
            lastKey = buffer[index] as K
            canRemove = true
        }
        return super.next()
    }

    /**
     * Allowed once per next; a second remove without next throws IllegalStateException.
     */
    final override fun remove() {
        if (!canRemove) throw IllegalStateException()

        // The builder's modCount changes during removal, which is why expectedModCount is
        // refreshed at the end.
        builder.let { builder ->
            if (this.valid) {
                if (this.valid) {
                    // Remembers the key the cursor points at, since removing lastKey can
                    // restructure the trie.
                    this.path[this.index].run {
                        this.buffer[this.index]
                    }.let { expectedKey ->
                        builder.remove(this.lastKey)
                        // The hash is taken the same way the trie takes it, with a null key
                        // hashing to 0, so the search follows the path insertion used.
                        this.resetIterator(
                            keyHashCode = expectedKey?.hashCode() ?: 0,
                            node = builder.root,
                            expectedKey = expectedKey as K,
                            pathIndex = 0
                        )
                    }
                } else {
                    throw NoSuchElementException()
                }
            } else {
                // The cursor has no following key to find again, so the key is simply removed.
                builder.remove(this.lastKey)
            }
            this.lastKey = null
            this.canRemove = false
            // Resyncs so this iterator's own removal is not seen as concurrent modification.
            this.expectedModCount = builder.modCount
        }
    }
}
