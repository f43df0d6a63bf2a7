// Stand-in for kotlin-stdlib's collection functions (kotlin.collections, CollectionsKt) under the
// name the decompiled code gives them.
package app.collectionutil

object CollectionUtils {
    fun <T> last(list: List<T>): T = list.last()
}
