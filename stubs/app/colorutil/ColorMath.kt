// Stand-in for compose-ui-graphics' colour and drawing types as older compose-ui-text kept them
// (colours as packed Long values; the served ones are value classes):
// scaling a colour's alpha.
package app.colorutil

import androidx.compose.ui.graphics.Color

object ColorMath {
    /** The colour with its alpha multiplied by [alpha]; NaN or 1 and more leave it as it is. */
    fun modulateAlpha(alpha: Float, color: Long): Long {
        if (alpha.isNaN() || alpha >= 1f) return color
        val c = Color(color.toULong())
        return c.copy(alpha = c.alpha * alpha).value.toLong()
    }
}
