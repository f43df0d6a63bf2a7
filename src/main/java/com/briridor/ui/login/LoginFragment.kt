/*
 * Hosts the login Compose screen. Creating the view starts anonymous sign-in, then the screen
 * renders the view model's login state. It gets three action objects that launch a login, reset
 * the state or navigate back. Navigation is bound in onViewCreated, after the view exists.
 */
package com.briridor.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.briridor.lyllo.R
import base.BaseFragment
import app.login.LoginScreen
import app.navigation.NavBinder

class LoginFragment : BaseFragment() {

    val viewModel by viewModels<LoginFragmentViewModel>()

    val navBinder by lazy { NavBinder(viewModel) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.checkFirebaseAuthUser.signInAnonymously()
        return ComposeView(requireContext()).apply {
            id = R.id.loginFragment
            // The composition is disposed with the view tree's lifecycle, so it follows the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collecting the StateFlow recomposes the screen whenever the login state changes.
                val state by viewModel.state.collectAsState()
                LoginScreen(
                    loginState = state,
                    NavigateBackAction(viewModel),
                    ResetStateAction(viewModel),
                    LoginWithUsernamePassAction(viewModel))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navBinder.bindNavigation(this)
    }
}
