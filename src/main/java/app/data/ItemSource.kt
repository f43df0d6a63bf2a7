package app.data

import kotlin.sequences.Sequence as ItemSequence

interface ItemSource<T> {

    /**
     * Recounts items on every read; override when a cheaper count exists.
     */
    val count: Int get() = items.count()
    val items: ItemSequence<T>

}
