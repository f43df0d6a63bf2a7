package com.briridor.ui.regulation

/**
 * Turns a listener into a no-argument callback that only ever calls onPanicConfirm.
 */
class ListenerActionLambda(
    private val listener: RegulationHeaderComposeView.Listener
) : () -> Unit {
    override fun invoke() = listener.onPanicConfirm()
}
