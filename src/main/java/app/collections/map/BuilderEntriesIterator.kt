/*
 * A mutable entry iterator for the builder's entry set. It delegates to a BuilderIterator, so
 * mod-count checks and removal behave the same as for keys and values.
 */
package app.collections.map

/**
 * Iterator over a builder's entries; setting an entry's value writes the builder.
 */
internal class BuilderEntriesIterator<K, V>(
    builder: PersistentHashMapBuilder<K, V>,
) : kotlin.collections.MutableIterator<MutableMap.MutableEntry<K, V>> {
    /**
     * Each level state receives this wrapper, and PATH_SIZE of them cover every trie level.
     */
    val iterator = BuilderIterator<K, V, MutableMap.MutableEntry<K, V>>(
        builder,
        Array(PATH_SIZE) { MutableEntryIterationState(this) },
    )

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): MutableMap.MutableEntry<K, V> = iterator.next()

    override fun remove() = iterator.remove()
}
