package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * Rounded shapes of the app's dialogs and their buttons.
 */
val AppShapes = Shapes(
    small = RoundedCornerShape(40.dp),
    medium = RoundedCornerShape(12.dp),
    large = RoundedCornerShape(28.dp)
)
