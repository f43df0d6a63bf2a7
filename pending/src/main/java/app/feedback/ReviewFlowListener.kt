package app.feedback

import android.content.Intent
import cc.Task
import cc.TaskListener
import cc.TaskSource
import cc.Tasks
import com.briridor.ui.feedback.FeedbackDialogFragment
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import hd.ReviewInfo
import hd.ReviewManager
import hd.ReviewResultReceiver
import tk.Logger

class ReviewFlowListener(
    private val manager: ReviewManager,
    private val feedbackDialog: FeedbackDialogFragment
) : TaskListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo> ) {
        if (task.isSuccessful) {
            val reviewInfo = task.result;
            feedbackDialog.requireActivity().let {
                // A no-UI review info completes at once with a null result and never starts the
                // wrapper activity.
                val flowTask: Task<Void?> = if (reviewInfo.isNoUi)
                    Tasks.forResult<Void?>(null)
                else {
                    val intent = Intent(it, PlayCoreDialogWrapperActivity::class.java)
                    intent.putExtra("confirmation_intent", reviewInfo.confirmationIntent())
                    // Passes the host window's system UI visibility flags to the wrapper activity.
                    intent.putExtra("window_flags", it.window.decorView.windowSystemUiVisibility)
                    val taskSource = TaskSource<Void?>()

                    // The receiver completes taskSource when the review flow reports back, which
                    // resolves flowTask.
                    intent.putExtra(
                        "result_receiver",
                        ReviewResultReceiver(this@ReviewFlowListener.manager.dispatcher, taskSource)
                    )
                    it.startActivity(intent)
                    taskSource.task
                }
                flowTask.addOnCompleteListener(ReviewDoneListener(feedbackDialog))
            }
        } else {
            task.exception?.let { Logger.error(it) }
            feedbackDialog.dismiss();
        }
    }
}
