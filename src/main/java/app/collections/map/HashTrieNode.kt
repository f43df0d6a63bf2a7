/*
 * Holds the lookups and edits of the hash trie. Lookups descend five hash bits per level and scan
 * linearly once the hash is used up. Every edit goes through insert or delete, which recurse the
 * same way. They return this when nothing changed, so callers can detect no-ops, and they report
 * the size change and the old value through a Change. Builder entry points copy that report into
 * the builder through record, while persistentPut passes no ownership and so always copies the
 * nodes it changes.
 */
package app.collections.map

/** Hash bits taken per trie level. */
internal const val LEVEL_BITS = 5

/** Last shift that still takes hash bits; a node below it holds keys of equal hashes only. */
internal const val MAX_SHIFT = 30

/** Levels a trie walk can pass through: shifts 0 to 30 and the equal-hash level below. */
internal const val PATH_SIZE = 8

/**
 * Node of the hash trie behind [PersistentMap] and [PersistentHashMapBuilder].
 *
 * Each level takes 5 bits of the key hash. [buffer] holds this node's key/value pairs first, one
 * pair per bit of [bitmap] in bit order, then its child nodes, one per bit of [nodeMap] in bit
 * order. Past [MAX_SHIFT] the hash is used up: such a node holds only the key/value pairs of keys
 * with equal hashes, and both bitmaps stay 0.
 *
 * A node made under a builder's current ownership is changed in place by that builder; any other
 * node is copied on change, so built maps never see later changes.
 */
internal class HashTrieNode<K, V>(
    var bitmap: Int,
    var nodeMap: Int,
    var buffer: Array<Any?>,
    private val ownedBy: Ownership? = null,
) {
    companion object {
        /**
         * It has no owner, so no builder ever edits it in place; every edit starts from a copy.
         */
        val EMPTY = HashTrieNode<Any?, Any?>(bitmap = 0, nodeMap = 0, buffer = arrayOf())
    }

    /**
     * Example: bitmap 0b1010 with bitpos 0b0010 gives true; a bit set only in nodeMap gives false
     * here.
     */
    fun hasEntryAt(bitpos: Int): Boolean = bitmap and bitpos != 0

    private fun hasNodeAt(bitpos: Int): Boolean = nodeMap and bitpos != 0

    /** Buffer index of the key whose hash segment is [bitpos]; its value follows it. */
    fun entryIndex(bitpos: Int): Int = 2 * (bitmap and (bitpos - 1)).countOneBits()

    /** Buffer index of the child node for [bitpos], after all key/value pairs. */
    fun nodeIndex(bitpos: Int): Int = 2 * bitmap.countOneBits() + (nodeMap and (bitpos - 1)).countOneBits()

    /**
     * The index must be at or past the key/value pairs; a pair slot fails the cast.
     */
    @Suppress("UNCHECKED_CAST")
    fun nodeAt(nodeIndex: Int): HashTrieNode<K, V> = buffer[nodeIndex] as HashTrieNode<K, V>

    /**
     * Only the key in this segment's slot is compared. Two keys can never share a segment at one
     * level, because insert pushes them into a child.
     */
    fun containsKey(keyHash: Int, shift: Int, key: K): Boolean {
        if (shift > MAX_SHIFT) return equalHashIndex(key) != -1
        val bitpos = bitpos(keyHash, shift)
        return when {
            hasEntryAt(bitpos) -> buffer[entryIndex(bitpos)] == key
            hasNodeAt(bitpos) -> nodeAt(nodeIndex(bitpos)).containsKey(keyHash, shift + LEVEL_BITS, key)
            else -> false
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun get(keyHash: Int, shift: Int, key: K): V? {
        if (shift > MAX_SHIFT) {
            val index = equalHashIndex(key)
            return if (index == -1) null else buffer[index + 1] as V
        }
        val bitpos = bitpos(keyHash, shift)
        return when {
            hasEntryAt(bitpos) -> entryIndex(bitpos).let { if (buffer[it] == key) buffer[it + 1] as V else null }
            hasNodeAt(bitpos) -> nodeAt(nodeIndex(bitpos)).get(keyHash, shift + LEVEL_BITS, key)
            else -> null
        }
    }

    /** Returns null when the trie already maps [key] to this very [value]. */
    fun persistentPut(keyHash: Int, shift: Int, key: K, value: V): NodeUpdate<K, V>? {
        // No ownership is passed, so every node on the changed path is a new copy and the receiver
        // is left untouched.
        val change = Change<V>()
        val node = insert(keyHash, key, value, shift, null, change)
        // An identity check: insert returns this only when nothing changed, e.g. when the same
        // value instance is put again. An equal but different instance still gives a new trie with
        // sizeDelta 0.
        return if (node === this) null else NodeUpdate(node, change.sizeDelta)
    }

    fun put(keyHash: Int, key: K, value: V, shift: Int, owner: PersistentHashMapBuilder<K, V>): HashTrieNode<K, V> {
        val change = Change<V>()
        // Nodes made under the builder's ownership are edited in place and the rest are copied;
        // record then updates the builder's oldValue and size.
        return insert(keyHash, key, value, shift, owner.ownership, change).also { owner.record(change) }
    }

    /** Puts every entry of [otherNode]; [intersectionCounter] counts the keys already present. */
    fun putAll(
        otherNode: HashTrieNode<K, V>,
        shift: Int,
        intersectionCounter: MutationCounter,
        owner: PersistentHashMapBuilder<K, V>,
    ): HashTrieNode<K, V> {
        var result = this
        otherNode.forEachEntry(shift) { key, value ->
            val change = Change<V>()
            // Each key is inserted from this level down using its own hashCode, so otherNode must
            // sit at the same shift as this node.
            result = result.insert(key?.hashCode() ?: 0, key, value, shift, owner.ownership, change)
            // A key already present is counted whatever its value. Unlike put, this does not touch
            // the builder's size or oldValue.
            if (change.found) intersectionCounter.count++
        }
        return result
    }

    /** Removes [key] only while it maps to [value]; null when the node is left empty. */
    fun removeEntry(keyHash: Int, key: K, value: V, shift: Int, owner: PersistentHashMapBuilder<K, V>): HashTrieNode<K, V>? {
        val change = Change<V>()
        // With matchValue true, a key mapped to a different value stays in place and the node
        // comes back unchanged.
        return delete(keyHash, key, value, true, shift, owner.ownership, change).also { owner.record(change) }
    }

    /** Null when the node is left empty. */
    fun removeKey(keyHash: Int, key: K, shift: Int, owner: PersistentHashMapBuilder<K, V>): HashTrieNode<K, V>? {
        val change = Change<V>()
        // The value is ignored here; whatever the key maps to is removed.
        return delete(keyHash, key, null, false, shift, owner.ownership, change).also { owner.record(change) }
    }

    private fun PersistentHashMapBuilder<K, V>.record(change: Change<V>) {
        // oldValue is overwritten even when the key was absent, and then holds null; size changes
        // only on an add or a removal.
        oldValue = change.oldValue
        if (change.sizeDelta != 0) setSize(size = size + change.sizeDelta)
    }

    /**
     * Example: hash 100 (binary 1100100) gives segment 4 and bitpos 16 at shift 0, and segment 3
     * and bitpos 8 at shift 5.
     */
    private fun bitpos(keyHash: Int, shift: Int): Int = 1 shl ((keyHash shr shift) and 0x1f)

    private fun equalHashIndex(key: K): Int {
        // Used only past MAX_SHIFT, where keys sit unordered at even slots; returns the key's
        // slot, or -1 when it is absent.
        for (index in buffer.indices step 2) if (buffer[index] == key) return index
        return -1
    }

    @Suppress("UNCHECKED_CAST")
    private fun insert(keyHash: Int, key: K, value: V, shift: Int, ownership: Ownership?, change: Change<V>): HashTrieNode<K, V> {
        if (shift > MAX_SHIFT) {
            val index = equalHashIndex(key)
            if (index != -1) return replaceValue(index, value, ownership, change)
            change.sizeDelta = 1
            // At the equal-hash level a new pair is appended at the end, since no hash order is
            // left to keep.
            return update(0, 0, buffer.inserted(buffer.size, key, value), ownership)
        }
        val bitpos = bitpos(keyHash, shift)
        if (hasEntryAt(bitpos)) {
            val index = entryIndex(bitpos)
            if (buffer[index] == key) return replaceValue(index, value, ownership, change)
            // Two keys share this segment: both move down into a new child.
            val otherKey = buffer[index] as K
            val child = pairNode(
                otherKey?.hashCode() ?: 0, otherKey, buffer[index + 1] as V,
                keyHash, key, value, shift + LEVEL_BITS, ownership,
            )
            // The entry count rises by one: both keys remain, now one level down.
            change.sizeDelta = 1
            val newBitmap = bitmap xor bitpos
            // Computed from newBitmap, since one pair fewer moves the child slots forward.
            // Example: bitmap 0b0110 with bitpos 0b0100 turns [k1, v1, k2, v2] into [k1, v1,
            // child].
            val childIndex = 2 * newBitmap.countOneBits() + (nodeMap and (bitpos - 1)).countOneBits()
            return update(newBitmap, nodeMap or bitpos, buffer.removed(index, 2).inserted(childIndex, child), ownership)
        }
        if (hasNodeAt(bitpos)) {
            val nodeIndex = nodeIndex(bitpos)
            val child = nodeAt(nodeIndex)
            val newChild = child.insert(keyHash, key, value, shift + LEVEL_BITS, ownership, change)
            // Returning this for an unchanged child carries the no-change signal all the way up to
            // persistentPut.
            return if (newChild === child) this else replaceSlot(nodeIndex, newChild, ownership)
        }
        change.sizeDelta = 1
        // A free segment: the pair goes in at its bit-order position, e.g. bitmap 0b0101 with
        // bitpos 0b0010 puts it at index 2, between the two existing pairs.
        return update(bitmap or bitpos, nodeMap, buffer.inserted(entryIndex(bitpos), key, value), ownership)
    }

    private fun pairNode(
        hash1: Int, key1: K, value1: V,
        hash2: Int, key2: K, value2: V,
        shift: Int, ownership: Ownership?,
    ): HashTrieNode<K, V> {
        // The hashes are used up without a split, so both keys share one equal-hash node.
        if (shift > MAX_SHIFT) return HashTrieNode(0, 0, arrayOf(key1, value1, key2, value2), ownership)
        val segment1 = (hash1 shr shift) and 0x1f
        val segment2 = (hash2 shr shift) and 0x1f
        // A shared segment at this level gives a one-child node, and the split is tried five bits
        // deeper; keys whose hashes match in every segment end at the equal-hash level.
        if (segment1 == segment2) {
            val child = pairNode(hash1, key1, value1, hash2, key2, value2, shift + LEVEL_BITS, ownership)
            return HashTrieNode(0, 1 shl segment1, arrayOf(child), ownership)
        }
        val buffer: Array<Any?> =
            if (segment1 < segment2) arrayOf(key1, value1, key2, value2) else arrayOf(key2, value2, key1, value1)
        return HashTrieNode((1 shl segment1) or (1 shl segment2), 0, buffer, ownership)
    }

    @Suppress("UNCHECKED_CAST")
    private fun delete(
        keyHash: Int, key: K, value: V?, matchValue: Boolean,
        shift: Int, ownership: Ownership?, change: Change<V>,
    ): HashTrieNode<K, V>? {
        if (shift > MAX_SHIFT) {
            val index = equalHashIndex(key)
            // Nothing to remove: either the key is absent or, for removeEntry, it maps to another
            // value, and returning this signals no change.
            if (index == -1 || matchValue && buffer[index + 1] != value) return this
            change.removed(buffer[index + 1] as V)
            // A two-slot buffer held only this pair, so the node disappears and its parent drops
            // the slot.
            return if (buffer.size == 2) null else update(0, 0, buffer.removed(index, 2), ownership)
        }
        val bitpos = bitpos(keyHash, shift)
        if (hasEntryAt(bitpos)) {
            val index = entryIndex(bitpos)
            if (buffer[index] != key || matchValue && buffer[index + 1] != value) return this
            change.removed(buffer[index + 1] as V)
            // A buffer of size 2 means this pair was the node's whole content: one pair and no
            // children.
            return if (buffer.size == 2) null else update(bitmap xor bitpos, nodeMap, buffer.removed(index, 2), ownership)
        }
        if (hasNodeAt(bitpos)) {
            val nodeIndex = nodeIndex(bitpos)
            val child = nodeAt(nodeIndex)
            val newChild = child.delete(keyHash, key, value, matchValue, shift + LEVEL_BITS, ownership, change)
            return when {
                // The child emptied, so its slot and bit go too; a node whose buffer held only
                // that child empties as well.
                newChild == null ->
                    if (buffer.size == 1) null
                    else update(bitmap, nodeMap xor bitpos, buffer.removed(nodeIndex, 1), ownership)
                // A child left with one pair gives it back to this node.
                newChild.nodeMap == 0 && newChild.buffer.size == 2 -> update(
                    bitmap or bitpos,
                    nodeMap xor bitpos,
                    buffer.removed(nodeIndex, 1).inserted(entryIndex(bitpos), newChild.buffer[0], newChild.buffer[1]),
                    ownership,
                )
                // An unchanged child means the key was not found below, so this node is unchanged
                // too.
                newChild === child -> this
                else -> replaceSlot(nodeIndex, newChild, ownership)
            }
        }
        // The segment holds neither a pair nor a child, so the key is absent.
        return this
    }

    private fun forEachEntry(shift: Int, action: (K, V) -> Unit) {
        // Past MAX_SHIFT the whole buffer is pairs. Above it, pairs fill the first 2 × (bits in
        // bitmap) slots and children follow, e.g. 2 pairs and 1 child give entryEnd 4 and the
        // child at index 4.
        val entryEnd = if (shift > MAX_SHIFT) buffer.size else 2 * bitmap.countOneBits()
        @Suppress("UNCHECKED_CAST")
        for (index in 0 until entryEnd step 2) action(buffer[index] as K, buffer[index + 1] as V)
        // Each child is walked one level deeper, so all of a node's own pairs come before any of
        // its children's.
        for (index in entryEnd until buffer.size) nodeAt(index).forEachEntry(shift + LEVEL_BITS, action)
    }

    @Suppress("UNCHECKED_CAST")
    private fun replaceValue(keyIndex: Int, value: V, ownership: Ownership?, change: Change<V>): HashTrieNode<K, V> {
        // Marks the key as found, which putAll counts; sizeDelta stays 0.
        change.found = true
        change.oldValue = buffer[keyIndex + 1] as V
        // The same instance keeps this node, which is how persistentPut comes to return null.
        return if (buffer[keyIndex + 1] === value) this else replaceSlot(keyIndex + 1, value, ownership)
    }

    private fun replaceSlot(index: Int, item: Any?, ownership: Ownership?): HashTrieNode<K, V> {
        // A node is changed in place only when it was made under this same session; with null
        // ownership, as in persistentPut, and for nodes of any other session it is copied.
        if (ownership != null && ownedBy === ownership) {
            buffer[index] = item
            return this
        }
        // The copy carries the caller's ownership, so later edits in the same session change it in
        // place.
        return HashTrieNode(bitmap, nodeMap, buffer.copyOf().also { it[index] = item }, ownership)
    }

    private fun update(bitmap: Int, nodeMap: Int, buffer: Array<Any?>, ownership: Ownership?): HashTrieNode<K, V> {
        // The same ownership rule as replaceSlot. Every caller passes a fresh array from inserted
        // or removed, so an in-place edit just swaps that array in.
        if (ownership != null && ownedBy === ownership) {
            this.bitmap = bitmap
            this.nodeMap = nodeMap
            this.buffer = buffer
            return this
        }
        return HashTrieNode(bitmap, nodeMap, buffer, ownership)
    }
}

/** A changed trie and how many entries the change added (1) or none (0). */
internal class NodeUpdate<K, V>(val node: HashTrieNode<K, V>, val sizeDelta: Int)

/** Counts keys met on both sides of a [HashTrieNode.putAll]. */
internal class MutationCounter(var count: Int)

/** Identity of a builder's editing session; nodes made under it may be changed in place. */
internal class Ownership

/** What one put or remove did to the trie. */
private class Change<V> {
    /**
     * +1 for a new key, -1 for a removed one, 0 otherwise.
     */
    var sizeDelta = 0
    /**
     * Set when the key existed, whether its value was replaced or removed.
     */
    var found = false
    /**
     * The value the key held before the change; null when it was absent.
     */
    var oldValue: V? = null

    fun removed(value: V) {
        found = true
        oldValue = value
        sizeDelta = -1
    }
}

/**
 * Example: [a, b, c].inserted(1, x, y) gives [a, x, y, b, c]; the receiver is never changed.
 */
private fun Array<Any?>.inserted(index: Int, vararg items: Any?): Array<Any?> {
    val result = arrayOfNulls<Any?>(size + items.size)
    copyInto(result, 0, 0, index)
    items.copyInto(result, index)
    copyInto(result, index + items.size, index, size)
    return result
}

/**
 * Example: [a, b, c, d].removed(1, 2) gives [a, d]; the receiver is never changed.
 */
private fun Array<Any?>.removed(index: Int, count: Int): Array<Any?> {
    val result = arrayOfNulls<Any?>(size - count)
    copyInto(result, 0, 0, index)
    copyInto(result, index, index + count, size)
    return result
}
