package resources.colors

import android.content.res.Resources

import y0.c_2

import java.lang.ref.WeakReference

internal class ThemeColorCache {
    internal data class Key(val theme: Resources.Theme, val id: Int)

    internal data class ImageVectorEntry(
        val imageVector: c_2,
        val configFlags: Int
    )

    /**
     * Values are weak references, so get() may return null after collection.
     */
    val cache = HashMap<Key, WeakReference<ImageVectorEntry>>()
}
