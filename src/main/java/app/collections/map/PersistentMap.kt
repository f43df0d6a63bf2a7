/*
 * Immutable map value pairing a hash trie root with its entry count; reads go straight to the trie
 * using the key's hash, 0 for null, at shift 0. put returns this same map when the trie reports no
 * change, otherwise a new map with the size adjusted by the reported delta, and builder opens a
 * mutable builder over it.
 */
package app.collections.map

internal class PersistentMap<K, V>(
    override val node: HashTrieNode<K, V>,
    override val size: Int,
) : AbstractPersistentMap<K, V>(), ExtensiblePersistentMap<K, V> {
    companion object {
        val EMPTY = PersistentMap<Any?, Any?>(node = HashTrieNode.EMPTY, size = 0)
    }

    override fun containsKey(key: K): Boolean =
        node.containsKey(keyHash = key?.hashCode() ?: 0, shift = 0, key = key)

    override fun get(key: K): V? =
        node.get(keyHash = key?.hashCode() ?: 0, shift = 0, key = key)

    fun put(key: K, value: V): PersistentMap<K, V> {
        val result =
            node.persistentPut(key?.hashCode() ?: 0, 0, key, value)
                ?: return this
        return PersistentMap(
            node = result.node,
            size = size + result.sizeDelta
        )
    }

    override fun builder(): PersistentHashMapBuilder<K, V> =
        PersistentHashMapBuilder(map = this)
}
