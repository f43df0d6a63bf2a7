package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * Shapes of the CO dialog's theme; its text buttons take the small shape.
 */
val AppShapes = Shapes(small = RoundedCornerShape(20.dp))
