/*
 * Turns a review-info request result into the next step: on success it launches the review flow
 * and lets ReviewDoneListener dismiss the dialog; on failure it logs any exception and dismisses
 * at once.
 */
package app.feedback

import com.briridor.ui.feedback.FeedbackDialogFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewFlowListener(
    private val manager: ReviewManager,
    private val feedbackDialog: FeedbackDialogFragment
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo> ) {
        if (task.isSuccessful) {
            val reviewInfo = task.result;
            // requireActivity throws IllegalStateException if the dialog fragment is no longer
            // attached to an activity.
            feedbackDialog.requireActivity().let {
                // A no-UI review info completes at once and shows nothing.
                val flowTask: Task<Void> = manager.launchReviewFlow(it, reviewInfo)
                flowTask.addOnCompleteListener(ReviewDoneListener(feedbackDialog))
            }
        } else {
            task.exception?.let { timber.log.Timber.e(it) }
            feedbackDialog.dismiss();
        }
    }
}
