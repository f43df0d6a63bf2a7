package com.briridor.ui.login

import base.BaseViewModel
import com.google.android.gms.internal.firebase_auth_api.v8_2
import coroutines.WorkDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import app.login.LoginState
import app.usecase.AnonymousAuthenticator
import app.usecase.LoginWithCredentialsUseCase
import app.usecase.WebRouteDispatcher

class LoginFragmentViewModel(
    val pushWebRouteEvent: WebRouteDispatcher,
    val checkFirebaseAuthUser: AnonymousAuthenticator,
    val loginWithCredentials: LoginWithCredentialsUseCase,
    dispatcher: kotlinx.coroutines.scheduling.b_2
) : BaseViewModel() {

    /**
     * LoginWithUsernamePassAction launches its login requests on this dispatcher.
     */
    val dispatcher: WorkDispatcher = dispatcher

    val mutableState: MutableStateFlow<LoginState> = v8_2.g(LoginState.IDLE)
    /**
     * Exposes the same flow, so the writes made through mutableState reach the collectors of
     * state.
     */
    val state: MutableStateFlow<LoginState> = mutableState
}
