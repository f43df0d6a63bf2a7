/*
 * Entry handed out while iterating a builder's entries, whose setValue writes the new value
 * through to the builder. When the iterator is still positioned, it is reset with the key at its
 * current slot so iteration can go on from there. The iterator's expected count is then synced to
 * the builder.
 */
package app.collections.map

import app.marker.MutableMarker

internal class MutableEntry<K, V>(
    private val parentIterator: BuilderEntriesIterator<K, V>,
    key: K,
    value: V,
) : ReadOnlyEntry<K, V>(key, value), MutableMarker.MutableEntryMarker {
    override var value: V = value
        private set

    override fun setValue(newValue: V): V {
        val oldValue = value
        value = newValue
        parentIterator.iterator.builder.let { builder ->
            if (builder.containsKey(key)) {
                if (parentIterator.iterator.valid) {
                    parentIterator.iterator.path[parentIterator.iterator.index].let { state ->
                        val expectedKey = state.buffer[state.index]
                        builder[key] = newValue
                        parentIterator.iterator.resetIterator(expectedKey?.hashCode() ?: 0, builder.root, expectedKey as K, 0)
                    }
                } else {
                    builder[key] = newValue
                }
                // Syncing here keeps the iterator from treating this write as a concurrent
                // modification.
                parentIterator.iterator.expectedModCount = builder.modCount
            }
        }
        return oldValue
    }
}
