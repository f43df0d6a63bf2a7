package app.feedback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.relocation.BringIntoViewRequester

class CollectedFlagListener(
    private val scope: CoroutineScope,
    private val state: BringIntoViewRequester,
) : Function1<Boolean, Unit> {
    override fun invoke(shouldReview: Boolean) {
        // False does nothing; true launches in scope, so cancelling scope cancels the scroll into view.
        if (shouldReview) {
            scope.launch {
                FeedbackReviewCoroutine(state).invoke()
            }
        }
    }

}
