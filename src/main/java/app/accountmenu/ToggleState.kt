package app.accountmenu

/**
 * Represents the possible states of a toggle switch.
 */
enum class ToggleState {
    /**
     * Two states only; ToggleSwitch maps each to its colors and thumb position.
     */
    On,
    Off
}
