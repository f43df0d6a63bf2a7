package ui.panic

import a0.b3_2
import e0.q0_2

class PanicStateObserver(
    val state: b3_2<PanicState>,
    val onConfirmed: () -> Unit
) : q0_2 {
    /**
     * Each Confirmed result calls onConfirmed before logging.
     */
    override fun d() {
        when (state.b()) {
            PanicState.Default -> {
                timber.log.Timber.d("Panic state: Default")
            }

            PanicState.Confirmed -> {
                onConfirmed()
                timber.log.Timber.d("Panic state: Confirmed")
            }
        }
    }
}
