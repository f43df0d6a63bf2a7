/*
 * Returns the login state to IDLE by writing the view model's mutable flow.
 */
package com.briridor.ui.login

import app.login.LoginState

class ResetStateAction(private val viewModel: LoginFragmentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.mutableState.value = LoginState.IDLE
    }
}
