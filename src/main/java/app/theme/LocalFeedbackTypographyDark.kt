/*
 * A static local: providing a new value recomposes the whole providing subtree; without a
 * provider, this default style applies.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Text style of the feedback comment field on a dark background.
 */
val LocalFeedbackTypographyDark = staticCompositionLocalOf {
    TextStyle(color = Color.White, fontSize = 14.sp, lineHeight = 20.sp)
}
