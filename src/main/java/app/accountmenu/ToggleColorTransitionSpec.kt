/*
 * Provides one shared spring spec with default settings for Boolean transitions that animate a
 * Color.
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
object ToggleColorTransitionSpec {
    /**
     * Default damping and stiffness apply.
     */
    val instance: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Color> = { spring() }
}
