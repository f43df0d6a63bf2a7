/*
 * Gives the welcome dialog fragment its text resolver and web route dispatcher and declares no
 * members of its own.
 */
package com.briridor.ui.welcomedialog

import app.usecase.TextResolver
import app.usecase.WebRouteDispatcher
import viewmodel.BaseViewModel

class WelcomeDialogFragmentViewModel(
    val translate: TextResolver,
    val pushWebRouteEvent: WebRouteDispatcher
) : BaseViewModel()
