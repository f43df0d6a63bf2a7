/*
 * Reads pairs from a flat node buffer where a key sits at index and its value at index + 1. Each
 * subclass turns the pair at index into one kind of result (key, value, read-only entry or
 * write-through entry), then moves index on by 2. next never checks index against size, so its
 * caller must.
 */
package app.collections.map

/**
 * One level of a [TrieIterator] walk: the node buffer at that level, the end of its key/value
 * slots ([size]) and the slot the walk is at.
 */
internal abstract class NodeIterationState<K, V, T> {
    /**
     * Starts on the shared empty node's buffer, so a state always has a buffer, even before a real
     * node is set.
     */
    var buffer: Array<Any?> = HashTrieNode.EMPTY.buffer
    var size = 0
    var index = 0

    /** Returns the element of the pair at [index] and moves on to the next pair. */
    abstract fun next(): T
}

@Suppress("UNCHECKED_CAST")
internal class KeyIterationState<K, V> : NodeIterationState<K, V, K>() {
    override fun next(): K = (buffer[index] as K).also { index += 2 }
}

@Suppress("UNCHECKED_CAST")
internal class ValueIterationState<K, V> : NodeIterationState<K, V, V>() {
    override fun next(): V = (buffer[index + 1] as V).also { index += 2 }
}

@Suppress("UNCHECKED_CAST")
internal class EntryIterationState<K, V> : NodeIterationState<K, V, Map.Entry<K, V>>() {
    override fun next(): Map.Entry<K, V> =
        ReadOnlyEntry(buffer[index] as K, buffer[index + 1] as V).also { index += 2 }
}

/** Hands out entries that write through to the builder [parentIterator] walks. */
@Suppress("UNCHECKED_CAST")
internal class MutableEntryIterationState<K, V>(
    private val parentIterator: BuilderEntriesIterator<K, V>,
) : NodeIterationState<K, V, MutableMap.MutableEntry<K, V>>() {
    override fun next(): MutableMap.MutableEntry<K, V> =
        MutableEntry(parentIterator, buffer[index] as K, buffer[index + 1] as V).also { index += 2 }
}
