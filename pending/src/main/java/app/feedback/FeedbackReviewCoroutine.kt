package app.feedback

import kotlinx.coroutines.delay
import w.FeedbackState

class FeedbackReviewCoroutine(
    private val state: FeedbackState
) {
    suspend operator fun invoke() {
        // Suspends for 150 ms, then submits null; cancellation during the delay skips the submit.
        delay(150)
        state.submit(null)
    }
}
