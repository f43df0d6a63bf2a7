@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

class CopiedCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    private val copied: MutableCreationExtras

    /**
     * Seeds this instance with every entry of initialExtras at construction.
     */
    init {
        copied = MutableCreationExtras(initialExtras)
    }

    /**
     * Reads the value stored under key, or null when there is none.
     */
    override fun <T> get(key: Key<T>): T? = copied[key]
}
