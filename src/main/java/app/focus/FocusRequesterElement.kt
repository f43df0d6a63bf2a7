package app.focus

import androidx.compose.ui.focus.FocusRequester

/**
 * The modifier element that [focusRequester] puts on a node, carrying its requester.
 */
internal class FocusRequesterElement(override val focusRequester: FocusRequester) : FocusRequesterModifier
