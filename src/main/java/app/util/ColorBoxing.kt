package app.util

import androidx.compose.ui.graphics.Color

/**
 * Java can't build Compose's Color value class itself; this boxes a packed colour value for
 * JsonUtils.mutableColorState.
 */
internal fun boxColor(value: Long): Any = Color(value.toULong())
