/*
 * Adds a bottom gap of one density-independent pixel under each RecyclerView item; only the bottom
 * offset is set.
 */
package app.hamburgermenu

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Converts 1dp to pixels and truncates, so density 2.75 gives 2px and density 0.75 gives 0px.
     */
    private val spacingPx = (1 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = spacingPx
    }
}
