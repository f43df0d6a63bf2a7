/*
 * Serves as the cleanup result of a DisposableEffect. On dispose it reads the swipe state's
 * settled value, calls onConfirmed only for Confirmed, and logs either value.
 */
package ui.panic

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.DisposableEffectResult

@OptIn(ExperimentalMaterialApi::class)
class PanicStateObserver(
    val state: SwipeableState<PanicState>,
    val onConfirmed: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        when (state.currentValue) {
            PanicState.Default -> {
                timber.log.Timber.d("Panic state: Default")
            }

            PanicState.Confirmed -> {
                // The callback runs before the log line, so a throwing callback skips the log.
                onConfirmed()
                timber.log.Timber.d("Panic state: Confirmed")
            }
        }
    }
}
