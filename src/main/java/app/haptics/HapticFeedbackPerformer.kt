/*
 * Plays the text-handle-move haptic feedback on the wrapped view whenever a haptic is requested.
 */
package app.haptics

import android.view.HapticFeedbackConstants
import android.view.View

internal class HapticFeedbackPerformer(private val view: View) :
    HapticTarget {

    override fun performHaptic() {
        view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
    }
}
