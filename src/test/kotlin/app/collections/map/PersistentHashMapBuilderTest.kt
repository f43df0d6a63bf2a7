/*
 * Exercises the PersistentMap builder with keys whose hashCode is set by hand, so entries land at
 * many trie levels, collide completely, or differ only in the top bits. It fills the builder and
 * checks put's return values, lookups and a copy into HashMap, then removes every third key. It
 * then edits through the entry iterator, and finally checks that the map built before those
 * changes still holds the first content.
 */
package app.collections.map

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** The builder over the hash trie: keys spread over levels, equal hashes, removal and iteration. */
class PersistentHashMapBuilderTest {
    /** Key with a chosen hash, so several keys can share a hash or differ only in its top bits. */
    private data class Key(val name: Int, val hash: Int) {
        override fun hashCode() = hash
    }

    // 0..199 by low bits, 20 keys of one equal hash, 20 differing only in bits 30-31.
    private val keys = (0 until 200).map { Key(it, it) } +
        (0 until 20).map { Key(1000 + it, 7) } +
        (0 until 20).map { Key(2000 + it, (it % 4 shl 30) or 5) }

    /**
     * The cast only gives the empty map the Key and Int types; it holds no entries, so nothing is
     * checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    private fun emptyBuilder() = (PersistentMap.EMPTY as PersistentMap<Key, Int>).builder()

    @Test
    fun putGetRemoveAndIterationFollowTheContent() {
        val builder = emptyBuilder()
        keys.forEach { assertNull(builder.put(it, it.name)) }
        // put on a present key returns the old value; the next line writes the name back so every
        // value equals its key's name again.
        assertEquals(keys[0].name, builder.put(keys[0], -1))
        builder[keys[0]] = keys[0].name
        // Taken here; the later removals and entry writes must not reach it.
        val built = builder.build()

        assertEquals(keys.size, builder.size)
        keys.forEach { assertEquals(it.name, builder[it]) }
        assertEquals(keys.associateWith { it.name }, HashMap(builder))

        val removed = keys.filterIndexed { i, _ -> i % 3 == 0 }
        // remove(key, value) with a value the key does not hold leaves the entry and returns
        // false.
        assertFalse(builder.remove(removed[1], -1))
        removed.forEach { assertEquals(it.name, builder.remove(it)) }
        val left = keys - removed.toSet()
        assertEquals(left.toSet(), builder.keys.toSet())
        left.forEach { assertEquals(it.name, builder[it]) }
        removed.forEach { assertNull(builder[it]) }

        // Iterator removal and entry writes reach the builder; the built map keeps its content.
        val entries = builder.entries.iterator()
        while (entries.hasNext()) {
            val entry = entries.next()
            // Even names are removed through the iterator; odd names get their value negated
            // through setValue.
            if (entry.key.name % 2 == 0) entries.remove() else entry.setValue(-entry.key.name)
        }
        assertEquals(left.filter { it.name % 2 != 0 }.associateWith { -it.name }, HashMap(builder))
        assertEquals(keys.size, built.size)
        assertEquals(keys.associateWith { it.name }, HashMap(built))
    }
}
