/*
 * Provides one shared spring spec for Boolean transitions that animate an Offset.
 */
package app.accountmenu

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset

/**
 * Spring transition spec for an animated offset.
 */
object PositionTransitionSpec {
    /**
     * Offset.VisibilityThreshold lets the spring settle once the remaining offset is negligible,
     * instead of running on through sub-pixel motion.
     */
    val instance: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Offset> = {
        spring(visibilityThreshold = Offset.VisibilityThreshold)
    }
}
