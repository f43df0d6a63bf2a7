package app.hamburgermenu

import app.navigation.result.AccessLists
import com.briridor.lyllo.R
import com.briridor.model.getPlayer
import com.briridor.ui.hamburgermenu.HamburgerMenuFragment
import androidx.navigation.ActionOnlyNavDirections
import viewmodel.BaseViewModel

class ShowFeedbackCoroutine(
    val fragment: HamburgerMenuFragment
) {
    /**
     * Players without an email return early; the feedback dialog is pushed only when the email is
     * in AccessLists.testerEmails.
     */
    suspend fun run() {
        //email of the player, if there is one
        val email = fragment.viewModel.playerStatus.getPlayer()?.email ?: return

        if (email in AccessLists.testerEmails) {
            fragment.viewModel.sendEvent(BaseViewModel.Event.ShowDialog(ActionOnlyNavDirections(R.id.action_show_feedback_dialog)))
        }
    }
}
