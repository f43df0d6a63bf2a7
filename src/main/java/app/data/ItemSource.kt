/*
 * Items come as a lazy Sequence, and the default count walks all of them.
 */
package app.data

interface ItemSource<T> {

    val count: Int get() = items.count()
    val items: Sequence<T>

}
