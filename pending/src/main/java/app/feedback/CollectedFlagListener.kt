package app.feedback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import w.FeedbackState

class CollectedFlagListener(
    private val scope: CoroutineScope,
    private val state: FeedbackState,
) : Function1<Boolean, Unit> {
    override fun invoke(shouldReview: Boolean) {
        // False does nothing; true launches in scope, so cancelling scope cancels the submit.
        if (shouldReview) {
            scope.launch {
                FeedbackReviewCoroutine(state).invoke()
            }
        }
    }

}
