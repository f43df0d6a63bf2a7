/*
 * Resolves a color resource against the context's theme and returns Compose's packed Color value
 * as a Long.
 */
package resources.colors

import android.content.Context

import androidx.annotation.ColorRes

import androidx.compose.ui.graphics.Color

object ColorResolver {
    fun resolveColor(context: Context, @ColorRes id: Int) : Long = Color(
        context.resources.getColor(id, context.theme)
    ).value.toLong()
}
