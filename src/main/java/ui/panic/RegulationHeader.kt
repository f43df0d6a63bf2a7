/*
 * Draws a pill-shaped header whose panic button the user drags right to confirm. The drag offset,
 * as a fraction of the travel, fades out the info text and widens the button. The same fraction
 * switches the button's icon at 0.3. While the swipe animates, a DisposableEffect holds a
 * PanicStateObserver. When the animation stops, the effect leaves composition, and the handler
 * runs if the state settled at Confirmed.
 */
package ui.panic

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.briridor.lyllo.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeableRegulationHeader(
    width: Dp,
    height: Dp,
    panicButtonWidth: Dp,
    infoText: String,
    modifier: Modifier = Modifier,
    panicButtonHandler: () -> Unit
) {
    // Travel is the header width minus the button width, converted to pixels at the current
    // density; for example, 300 dp minus 60 dp gives 240 dp of travel.
    val swipeLimitPx = with(LocalDensity.current) { (width - panicButtonWidth).toPx() }

    val state: SwipeableState<PanicState> = rememberSwipeableState(PanicState.Default)

    val anchors = mapOf(
        0f to PanicState.Default,
        swipeLimitPx to PanicState.Confirmed
    )

    // Fraction of the swipe distance covered by the panic button
    val panicProgress = derivedStateOf {
        val offset = state.offset.value
        // The zero check keeps progress at 0 instead of dividing 0 by zero when the widths are
        // equal. An offset of 120 px over 240 px gives 0.5.
        if (offset == 0f) 0f else offset / swipeLimitPx
    }

    // The effect exists only while the animation runs, so its dispose, and with it the confirmed
    // check, happens when the animation ends.
    if (state.isAnimationRunning) {
        DisposableEffect(null) {
            PanicStateObserver(state, panicButtonHandler)
        }
    }

    // Swiping is disabled once progress passes 0.99, which holds the button at the confirmed end.
    // A release past 30% of the way between anchors settles on the other anchor.
    val headerModifier = modifier.width(width).height(height)
        .swipeable(
            state = state,
            anchors = anchors,
            orientation = Orientation.Horizontal,
            enabled = panicProgress.value <= 0.99f,
            thresholds = { _: PanicState, _: PanicState -> FractionalThreshold(0.3f) }
        )
        .background(colorResource(R.color.white), RoundedCornerShape(height))
        .padding(2.dp)
        .semantics(mergeDescendants = false) { testTag = "regulation-header-panic-button" }

    Box(headerModifier) {
        val textStyle = MaterialTheme.typography.labelMedium
        val centerStart = Alignment.CenterStart
        Text(
            text = infoText,
            modifier = Modifier.align(centerStart).alpha(1f - panicProgress.value).padding(start = 20.dp),
            color = colorResource(R.color.black),
            style = textStyle
        )
        // The button grows with the drag: at 0.5 progress over 240 dp of travel, a 60 dp button
        // becomes 120 + 60 = 180 dp wide, filling the header at progress 1.
        val buttonWidth = with(LocalDensity.current) { (panicProgress.value * swipeLimitPx).toDp() } + panicButtonWidth
        Box(
            Modifier.fillMaxHeight().width(buttonWidth).shadow(2.dp, RoundedCornerShape(height))
                .background(colorResource(R.color.reg_header_cool_off_timer_bg), RoundedCornerShape(height)),
            contentAlignment = centerStart
        ) {
            Crossfade(
                targetState = derivedStateOf { panicProgress.value >= 0.3f }.value,
                content = PanicButtonContent.content
            )
        }
    }
}
