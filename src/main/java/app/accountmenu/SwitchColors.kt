/*
 * Bundles three animated State values (toggle color, track color and toggle position), which are
 * passed in and exposed unchanged.
 */
package app.accountmenu

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/**
 * Animated toggle color, track color and toggle position of a switch.
 */
class SwitchColors(
    toggleColor: State<Color>,
    trackColor: State<Color>,
    position: State<Offset>
) {
    /**
     * Reading .value inside composition makes that scope recompose as the animation advances.
     */
    val toggleColor: State<Color> = toggleColor
    val trackColor: State<Color> = trackColor
    val position: State<Offset> = position

}
