// The name that the decompiled code gives kotlin-stdlib's mapOf (kotlin.collections, whose R8-renamed copy
// it was read from).
package app.collectionutil

import app.tuples.Pair2

object MapUtils {
    fun <K, V> mapOf(vararg pairs: Pair2<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)
}
