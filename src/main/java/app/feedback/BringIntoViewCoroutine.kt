/*
 * Holds one requester and, when invoked from a coroutine, waits and then scrolls that requester's
 * target into view.
 */
package app.feedback

import kotlinx.coroutines.delay
import androidx.compose.foundation.relocation.BringIntoViewRequester

class BringIntoViewCoroutine(
    private val requester: BringIntoViewRequester
) {
    suspend operator fun invoke() {
        // Suspends for 150 ms, then brings the whole target into view; cancellation during the delay skips it.
        delay(150)
        requester.bringIntoView(null)
    }
}
