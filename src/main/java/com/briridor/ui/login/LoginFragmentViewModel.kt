/*
 * Holds the login dependencies and the login state, which starts as IDLE.
 */
package com.briridor.ui.login

import viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import app.login.LoginState
import app.usecase.AnonymousAuthenticator
import app.usecase.LoginWithCredentialsUseCase
import app.usecase.WebRouteDispatcher

class LoginFragmentViewModel(
    val pushWebRouteEvent: WebRouteDispatcher,
    val checkFirebaseAuthUser: AnonymousAuthenticator,
    val loginWithCredentials: LoginWithCredentialsUseCase,
    dispatcher: CoroutineDispatcher
) : BaseViewModel() {

    val dispatcher: CoroutineDispatcher = dispatcher

    val mutableState: MutableStateFlow<LoginState> = MutableStateFlow(LoginState.IDLE)
    /**
     * This is the same object as mutableState, so the screen reads and the actions write one flow;
     * ResetStateAction sets it back to IDLE.
     */
    val state: MutableStateFlow<LoginState> = mutableState
}
