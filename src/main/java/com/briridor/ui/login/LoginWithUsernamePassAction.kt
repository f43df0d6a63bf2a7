/*
 * Runs a login request on the view model's scope and dispatcher, so it is cancelled when the view
 * model is cleared.
 */
package com.briridor.ui.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.login.LoginRequestCoroutine

class LoginWithUsernamePassAction(private val viewModel: LoginFragmentViewModel) : (String, String) -> Unit {
    override fun invoke(username: String, password: String) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) { LoginRequestCoroutine(viewModel, username, password).invoke() }
    }
}
