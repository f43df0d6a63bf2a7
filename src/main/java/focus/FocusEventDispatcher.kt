package focus

import focusinput.FocusAwareEvent

/**
 * Forwards dispatched focus-aware events to [onEvent]; only [RotaryScrollEvent]s are accepted.
 */
class FocusEventDispatcher(callback: (RotaryScrollEvent) -> Boolean) : (FocusAwareEvent) -> Boolean {
    val onEvent: (RotaryScrollEvent) -> Boolean = callback

    /**
     * Forwards the [event] to [onEvent].
     *
     * @param event the dispatched event, which must be a [RotaryScrollEvent].
     * @return the result of [onEvent].
     */
    override fun invoke(event: FocusAwareEvent): Boolean {
        // Any other event type means wrong wiring, so it fails fast with IllegalStateException.
        if (event !is RotaryScrollEvent) {
            error("FocusAwareEvent is dispatched to the wrong FocusAwareParent.")
        }
        // The smart cast after the check lets the event reach onEvent as RotaryScrollEvent.
        return onEvent(event)
    }
}
