package app.data

import sequences.ItemSequence
import sequences.ItemSequences

interface ItemSource<T> {

    /**
     * Recounts items on every read; override when a cheaper count exists.
     */
    val count: Int get() = ItemSequences.count(items)
    val items: ItemSequence<T>

}
