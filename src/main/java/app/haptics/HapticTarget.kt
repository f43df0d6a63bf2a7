/*
 * A single no-argument hook lets callers request feedback without knowing the view.
 */
package app.haptics

/**
 * Something that gives haptic feedback, such as [HapticFeedbackPerformer] on a view.
 */
internal interface HapticTarget {
    fun performHaptic()
}
