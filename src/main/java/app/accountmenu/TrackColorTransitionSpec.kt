/*
 * Supplies a default-settings spring spec for Boolean transitions animating a Color value.
 */
package app.accountmenu

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Default spring transition spec for an animated color.
 */
object TrackColorTransitionSpec {
    /**
     * No damping or stiffness overrides are given.
     */
    val instance: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Color> = { spring() }
}
