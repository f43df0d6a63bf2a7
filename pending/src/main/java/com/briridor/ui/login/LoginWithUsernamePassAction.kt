package com.briridor.ui.login

import com.google.android.gms.internal.firebase_auth_api.qb_2
import kotlinx.coroutines.launch
import app.login.LoginRequestCoroutine

class LoginWithUsernamePassAction(private val viewModel: LoginFragmentViewModel) : (String, String) -> Unit {
    override fun invoke(username: String, password: String) {
        // Each call launches a separate coroutine, so repeated calls start separate login
        // requests.
        qb_2.F(viewModel).launch(viewModel.dispatcher) { LoginRequestCoroutine(viewModel, username, password).invoke(this) }
    }
}
