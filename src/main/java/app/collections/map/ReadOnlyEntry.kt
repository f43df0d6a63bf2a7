/*
 * Immutable map entry whose equals, hashCode and toString follow the Map.Entry contract, so it
 * equals any entry with the same key and value. hashCode xors the key and value hashes, treating
 * null as 0; setValue throws unless a subclass overrides it.
 */
package app.collections.map

import kotlin.jvm.internal.markers.KMappedMarker as MappedMarker

internal open class ReadOnlyEntry<K, V>(
    final override val key: K,
    override val value: V,
) : MutableMap.MutableEntry<K, V>, MappedMarker {
    final override fun equals(other: Any?): Boolean =
        other is Map.Entry<*, *> &&
                other.key == key &&
                other.value == value

    final override fun hashCode(): Int =
        (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

    override fun setValue(newValue: V): V {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    final override fun toString(): String = "$key=$value"
}
