/*
 * Four flat states with no data; the ordinals follow declaration order.
 */
package app.splash

/**
 * The update step of the splash: no update needed, a soft or a forced update dialog, or a check
 * with the Play store.
 */
enum class UpdateState {
    NoNeed,
    Soft,
    Force,
    CheckPlayStore
}
