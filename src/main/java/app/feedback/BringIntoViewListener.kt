/*
 * Implements a (Boolean) -> Unit callback that, on true, starts a delayed bring-into-view in the
 * given scope.
 */
package app.feedback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.relocation.BringIntoViewRequester

class BringIntoViewListener(
    private val scope: CoroutineScope,
    private val requester: BringIntoViewRequester,
) : Function1<Boolean, Unit> {
    override fun invoke(shouldBringIntoView: Boolean) {
        // False does nothing; true launches in scope, so cancelling scope cancels the scroll into view.
        if (shouldBringIntoView) {
            scope.launch {
                // Each true starts its own coroutine, so quick repeats each run their own delay
                // and scroll.
                BringIntoViewCoroutine(requester).invoke()
            }
        }
    }

}
