/*
 * A suspending bridge step whose only effect is setWithdrawSuccessful on the view model.
 */
package app.bridge

import com.briridor.ui.webcontainer.WebContainerFragmentViewModel

/**
 * Marks the withdrawal as successful on the view model.
 */
internal suspend fun rememberWithdrawSuccess(viewModel: WebContainerFragmentViewModel) {
    viewModel.setWithdrawSuccessful()
}
