/*
 * Holds image vectors keyed by theme and resource id. Entries are weakly referenced so they can be
 * collected, and each keeps its configuration flags beside the vector.
 */
package resources.colors

import android.content.res.Resources

import androidx.compose.ui.graphics.vector.ImageVector

import java.lang.ref.WeakReference

internal class ThemeColorCache {
    internal data class Key(val theme: Resources.Theme, val id: Int)

    internal data class ImageVectorEntry(
        val imageVector: ImageVector,
        val configFlags: Int
    )

    val cache = HashMap<Key, WeakReference<ImageVectorEntry>>()
}
