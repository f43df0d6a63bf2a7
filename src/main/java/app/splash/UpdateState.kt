package app.splash

/**
 * The update step of the splash: no update needed, a soft or a forced update dialog, or a check
 * with the Play store. UpdateStateCollector acts on the order of these entries.
 */
enum class UpdateState {
    NoNeed,
    Soft,
    Force,
    CheckPlayStore
}

/** The update state as the splash's collector receives it. */
typealias UiUpdateState = UpdateState
