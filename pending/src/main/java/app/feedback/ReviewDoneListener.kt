package app.feedback

import cc.Task
import cc.TaskListener
import com.briridor.ui.feedback.FeedbackDialogFragment
import tk.Logger

class ReviewDoneListener(
    private val dialog: FeedbackDialogFragment
) : TaskListener<Void?> {

    /**
     * Dismisses whether the task succeeded or failed; the outcome is never inspected.
     */
    override fun onComplete(task: Task<Void?>) {
        Logger.debug("launchReviewFlow done!")
        dialog.dismiss();
    }
}
