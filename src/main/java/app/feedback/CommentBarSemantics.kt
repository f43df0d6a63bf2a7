/*
 * Semantics object giving a node a fixed test tag so UI tests can find it.
 */
package app.feedback

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object CommentBarSemantics : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "feedbackpop_commentbar"
    }

}
