/*
 * Base for the read-only maps over HashTrieNode. Subclasses supply the root node and must override
 * size: the entry set reads that size, and AbstractMap's own size reads the entry set. Iteration
 * walks the trie through TrieIterator.
 */
package app.collections.map

/**
 * Read-only map over a hash trie; its iterators walk the trie and reject removal.
 */
internal abstract class AbstractPersistentMap<K, V> : AbstractMap<K, V>() {
    abstract val node: HashTrieNode<K, V>

    /**
     * A new view object on each access; it holds no state beyond the node read by iterator.
     */
    override val entries: Set<Map.Entry<K, V>>
        get() = object : AbstractSet<Map.Entry<K, V>>() {
            override val size: Int
                get() = this@AbstractPersistentMap.size

            override fun iterator(): Iterator<Map.Entry<K, V>> = EntriesIterator(node)
        }

    /**
     * PATH_SIZE states cover every level a walk can reach, from shift 0 down to the equal-hash
     * level.
     */
    private class EntriesIterator<K, V>(node: HashTrieNode<K, V>) :
        TrieIterator<K, V, Map.Entry<K, V>>(node, Array(PATH_SIZE) { EntryIterationState() })
}

/** A persistent map that can hand out a builder over its content. */
internal interface ExtensiblePersistentMap<K, V> : Map<K, V> {
    fun builder(): PersistentHashMapBuilder<K, V>
}
