/*
 * Exposes the FocusRequester held by a focus-requesting modifier element.
 */
package app.focus

import androidx.compose.ui.focus.FocusRequester

import androidx.compose.ui.Modifier

internal interface FocusRequesterModifier : Modifier.Element {
    val focusRequester: FocusRequester
}
