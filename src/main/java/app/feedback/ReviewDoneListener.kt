/*
 * Logs that the in-app review flow finished and dismisses the feedback dialog, whether or not the
 * flow task succeeded.
 */
package app.feedback

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.briridor.ui.feedback.FeedbackDialogFragment

class ReviewDoneListener(
    private val dialog: FeedbackDialogFragment
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        timber.log.Timber.d("launchReviewFlow done!")
        dialog.dismiss();
    }
}
