// Stand-in for compose-ui-graphics' Rect conversion (androidx.compose.ui.graphics, served as a
// top-level extension): a Compose Rect as a platform Rect.
package graphics

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRect

object RectConversions {
    fun toAndroidRect(rect: Rect): android.graphics.Rect = rect.toAndroidRect()
}
