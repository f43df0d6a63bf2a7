/*
 * Three live views over a PersistentHashMapBuilder: its entries, keys and values. Each reads size
 * straight from the builder and refuses add. Each call to iterator makes a new BuilderIterator
 * with one iteration state per trie level, and the type of that state decides what next returns.
 * Removal through the iterator, including the inherited remove methods, which search through the
 * iterator, ends in builder.remove.
 */
package app.collections.map

/** The builder's entries; removing through the iterator removes from the builder. */
internal class EntrySetView<K, V>(
    private val builder: PersistentHashMapBuilder<K, V>,
) : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {
    override val size: Int
        get() = builder.size

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()

    override fun iterator(): kotlin.collections.MutableIterator<MutableMap.MutableEntry<K, V>> = BuilderEntriesIterator(builder)
}

/** The builder's keys; removing through the iterator removes from the builder. */
internal class KeySetView<K, V>(
    private val builder: PersistentHashMapBuilder<K, V>,
) : AbstractMutableSet<K>() {
    override val size: Int
        get() = builder.size

    override fun add(element: K): Boolean = throw UnsupportedOperationException()

    /**
     * Key states make next return keys; the builder logic is the same as for entries.
     */
    override fun iterator(): kotlin.collections.MutableIterator<K> =
        BuilderIterator(builder, Array(PATH_SIZE) { KeyIterationState<K, V>() })
}

/** The builder's values; removing through the iterator removes from the builder. */
internal class ValuesView<K, V>(
    private val builder: PersistentHashMapBuilder<K, V>,
) : AbstractMutableCollection<V>() {
    override val size: Int
        get() = builder.size

    override fun add(element: V): Boolean = throw UnsupportedOperationException()

    /**
     * Value states make next return values, so removing during a value walk still removes the
     * whole key.
     */
    override fun iterator(): kotlin.collections.MutableIterator<V> =
        BuilderIterator(builder, Array(PATH_SIZE) { ValueIterationState<K, V>() })
}
