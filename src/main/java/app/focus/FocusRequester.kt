package app.focus

import androidx.compose.ui.focus.FocusRequester

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.modifier.modifierLocalOf

// Holds no value until a node provides one.
internal val focusRequesterLocal = modifierLocalOf { null }

/**
 * Attaches a remembered [FocusRequesterElement] for [focusRequester] to this modifier.
 */
fun Modifier.focusRequester(focusRequester: FocusRequester): Modifier =
    composed(inspectorInfo = NoInspectorInfo) {
        // Keyed on focusRequester, so recomposition reuses the element and a new one is built only
        // when a different requester is passed.
        remember(focusRequester) { FocusRequesterElement(focusRequester) }
    }
