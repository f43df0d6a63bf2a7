/*
 * Draws an animated on/off switch on a Canvas. One transition keyed on the state drives the thumb
 * color, the track color and the thumb center, and these are bundled in a holder kept per
 * transition. The track is a full-size rounded rectangle, and the thumb is a circle drawn over it.
 */
package app.accountmenu

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateOffset
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.briridor.lyllo.R
import androidx.compose.ui.res.colorResource

/**
 * Renders a simple toggle switch with animated transition between the
 * on and off states.
 */
@Composable
fun ToggleSwitch(
    state: ToggleState,
    width: Dp,
    height: Dp,
    thumbSize: Dp,
    padding: Dp
) {
    // Sizes are converted to pixels once, since the offsets below are in pixels.
    val density = LocalDensity.current
    val widthPx = with(density) { width.toPx() }
    val heightPx = with(density) { height.toPx() }
    val thumbSizePx = with(density) { thumbSize.toPx() }
    val paddingPx = with(density) { padding.toPx() }

    // Changing state animates every value below from its current point to the new target.
    val transition = updateTransition(targetState = state, label = "ToggleAnimationTransition")

    val toggleColor = transition.animateColor(label = "toggleColor") { toggleState ->
        when (toggleState) {
            ToggleState.On -> colorResource(R.color.account_menu_toggle_on_color)
            ToggleState.Off -> colorResource(R.color.account_menu_toggle_off_color)
        }
    }
    val trackColor = transition.animateColor(label = "trackColor") { toggleState ->
        when (toggleState) {
            ToggleState.On -> colorResource(R.color.account_menu_toggle_on_track_color)
            ToggleState.Off -> colorResource(R.color.account_menu_toggle_off_track_color)
        }
    }
    // Center of the thumb: at the right end when on, at the left end when off.
    val position = transition.animateOffset(label = "position") { toggleState ->
        when (toggleState) {
            // The thumb radius equals thumbSize, so the center sits thumbSize + padding in from
            // each end; e.g. width 50, thumb 10, padding 2 px gives x 38 when on and 12 when off.
            ToggleState.On -> Offset(widthPx - thumbSizePx - paddingPx, heightPx / 2)
            ToggleState.Off -> Offset(thumbSizePx + paddingPx, heightPx / 2)
        }
    }

    // Rebuilt only when the transition instance changes; the holder keeps the animated states,
    // which are read at draw time.
    val transitionState = remember(transition) {
        SwitchColors(toggleColor, trackColor, position)
    }

    Canvas(
        modifier = Modifier.width(width).height(height)
    ) {
        // The track is drawn first so the thumb circle is painted on top.
        drawRoundRect(
            color = transitionState.trackColor.value,
            topLeft = Offset.Zero,
            size = Size(size.width, size.height),
            cornerRadius = CornerRadius(height.toPx(), height.toPx())
        )
        drawCircle(
            color = transitionState.toggleColor.value,
            radius = thumbSize.toPx(),
            center = transitionState.position.value
        )
    }
}
