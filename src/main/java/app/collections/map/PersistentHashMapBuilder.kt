/*
 * Mutable map over a hash trie: each write replaces root with the node the trie operation returns,
 * passing the builder itself as owner. The trie reports back through shared state: put and
 * remove(key) return whatever it leaves in oldValue, and size changes go through setSize, which
 * also bumps modCount for iterators. build freezes the current root into a PersistentMap and swaps
 * in a new Ownership, so later edits use a different owner token than the nodes that map now
 * holds.
 */
package app.collections.map

/**
 * Mutable builder over a [PersistentMap].
 *
 * Changes are applied to [root]; [build] returns a [PersistentMap] with the builder's
 * current content, reusing the last built map while [root] is unchanged.
 */
internal class PersistentHashMapBuilder<K, V>(
    map: PersistentMap<K, V>,
) : AbstractMutableMap<K, V>() {
    var map: PersistentMap<K, V> = map
        private set

    var root: HashTrieNode<K, V> = map.node

    override var size: Int = map.size
        private set
    /**
     * Scratch slot filled by the trie during put and remove(key); reset to null first so an absent
     * key returns null.
     */
    var oldValue: V? = null

    // Incremented on every size change; iterators compare it to detect concurrent modification
    var modCount: Int = 0
        private set

    var ownership = Ownership()

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = EntrySetView(builder = this)
    override val keys: MutableSet<K>
        get() = KeySetView(builder = this)

    override val values: MutableCollection<V>
        get() = ValuesView(builder = this)

    override fun clear() {
        setSize(size = 0)
        // setSize runs first, so modCount advances even when the map was already empty.
        root = HashTrieNode.EMPTY as HashTrieNode<K, V>
    }

    override fun containsKey(key: K): Boolean {
        return root.containsKey(keyHash = key?.hashCode() ?: 0, shift = 0, key = key)
    }

    /**
     * Returns a persistent map of this builder's content.
     *
     * The previously built map is returned again while [root] is unchanged.
     */
    fun build(): PersistentMap<K, V> {
        // Identity check, not content: any edit that produced a new root node yields a new
        // PersistentMap.
        map = if (root !== map.node) {
            ownership = Ownership()
            PersistentMap(node = root, size = size)
        } else {
            this.map
        }
        return map
    }

    override fun get(key: K): V? {
        return root.get(keyHash = key?.hashCode() ?: 0, shift = 0, key = key)
    }

    override fun put(key: K, value: V): V? {
        oldValue = null
        root = root.put(
            keyHash = key?.hashCode() ?: 0,
            key = key,
            value = value,
            shift = 0,
            owner = this
        )
        return oldValue
    }

    override fun putAll(from: Map<out K, V>) {
        // A builder source is built first so both kinds can be merged node by node; any other Map
        // falls back to per-entry puts in the superclass.
        val fromBuilder = from as? PersistentHashMapBuilder<K, V>
        val fromPersistentMap = from as? PersistentMap<K, V>
        val fromMap =
            fromPersistentMap ?: fromBuilder?.build()

        if (fromMap != null) {
            val intersectionCounter = MutationCounter(0)
            val oldSize = size
            root = root.putAll(
                otherNode = fromMap.node,
                shift = 0,
                intersectionCounter = intersectionCounter,
                owner = this
            )
            // Example: 3 entries here, 4 in from, 1 key in both gives counter 1 and new size 3 + 4
            // - 1 = 6.
            val newSize = oldSize + fromMap.size - intersectionCounter.count

            // Size is set only when it changed, so a merge that only overwrote values leaves
            // modCount alone.
            if (oldSize != newSize) setSize(size = newSize)
        } else {
            super.putAll(from)
        }
    }

    override fun remove(key: K, value: V): Boolean {
        val oldSize = size
        root = root.removeEntry(
            keyHash = key?.hashCode() ?: 0,
            key = key,
            value = value,
            shift = 0,
            owner = this
        ) ?: HashTrieNode.EMPTY as HashTrieNode<K, V>
        // The trie lowers size through setSize when it removes the pair, so an unchanged size
        // means no entry matched both key and value.
        return oldSize != size
    }

    override fun remove(key: K): V? {
        oldValue = null
        root = root.removeKey(
            keyHash = key?.hashCode() ?: 0,
            key = key,
            shift = 0,
            owner = this
        ) ?: HashTrieNode.EMPTY as HashTrieNode<K, V>
        return oldValue
    }

    fun setSize(size: Int) {
        this.size = size
        modCount++
    }
}
