package focus

import androidx.compose.ui.modifier.modifierLocalOf
import focusinput.FocusAwareParent

/**
 * Local holding the [FocusAwareParent] for [RotaryScrollEvent]s; it is `null` by default.
 */
internal class FocusLocals {
    companion object {
        @JvmField
        val focusLocal = modifierLocalOf {
            // The cast gives the lambda a nullable type, so the default is null.
            null as FocusAwareParent<RotaryScrollEvent>?
        }
    }
}
