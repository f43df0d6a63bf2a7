// Stand-in for compose-runtime's LaunchedEffect in the form the app calls it (with the composer
// passed by hand, where a composable call gets it from the compiler): the block runs in the
// composition's coroutine context while it stays in the composition, and restarts when either key
// changes.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object Effects {
    fun launchedEffect(key1: Any?, key2: Any?, block: ProduceStateBlock, composer: Composer) {
        composer.startReplaceableGroup(-1371986847)
        val changed = composer.changed(key1) or composer.changed(key2)
        val remembered = composer.rememberedValue()
        if (changed || remembered === Composer.Empty) {
            composer.updateRememberedValue(LaunchedBlock(composer.applyCoroutineContext, block))
        }
        composer.endReplaceableGroup()
    }

    private class LaunchedBlock(
        context: CoroutineContext,
        private val block: ProduceStateBlock
    ) : RememberObserver {
        private val scope = CoroutineScope(context)
        private var job: Job? = null

        override fun onRemembered() {
            job?.cancel()
            job = scope.launch { block.run() }
        }

        override fun onForgotten() {
            job?.cancel()
            job = null
        }

        override fun onAbandoned() {
            onForgotten()
        }
    }
}
