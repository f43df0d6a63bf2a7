package app.splash

/**
 * Invoked once the splash animation has been played.
 */
interface AnimationCompleteListener : () -> Unit
