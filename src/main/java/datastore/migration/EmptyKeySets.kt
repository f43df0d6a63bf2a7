package datastore.migration

/**
 * Another empty set does not match; only this exact instance means all.
 */
internal object EmptyKeySets {
    // Sentinel compared by reference; it stands for "migrate all keys"
    val emptyKeys: Set<String> = LinkedHashSet()
}
