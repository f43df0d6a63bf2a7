/*
 * Sends a NavigateBack event through the view model when the screen asks to go back.
 */
package com.briridor.ui.login

import viewmodel.BaseViewModel

class NavigateBackAction(private val viewModel: LoginFragmentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.sendEvent(BaseViewModel.Event.NavigateBack)
    }
}
