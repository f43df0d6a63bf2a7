/*
 * Provides a PreferenceEventCallback that ignores every event it receives.
 */
package util.callbacks

typealias PreferenceEventCallback = (PreferenceEvent) -> Unit

object Callbacks {
    val noOp: PreferenceEventCallback = { _ -> }
}
