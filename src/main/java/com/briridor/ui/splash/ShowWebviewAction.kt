/*
 * Navigates from the splash to the web view when invoked as an animation-complete listener, by
 * sending a Navigate event through the fragment's view model.
 */
package com.briridor.ui.splash

import androidx.navigation.ActionOnlyNavDirections
import app.splash.AnimationCompleteListener
import viewmodel.BaseViewModel
import com.briridor.lyllo.R

class ShowWebviewAction(
    private val splashFragment: SplashFragment
) : AnimationCompleteListener {
    override operator fun invoke() {
        splashFragment.viewModel.sendEvent(
            BaseViewModel.Event.Navigate(ActionOnlyNavDirections(R.id.action_show_webview))
        )
    }
}
