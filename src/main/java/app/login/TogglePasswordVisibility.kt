/*
 * Inverts the shared boolean state on each invocation, so false becomes true.
 */
package app.login

import androidx.compose.runtime.MutableState

private class TogglePasswordVisibility(private val visibleState: MutableState<Boolean>) {
    operator fun invoke() {
        visibleState.value = !visibleState.value
    }
}
