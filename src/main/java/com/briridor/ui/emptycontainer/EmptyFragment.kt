/*
 * Shows a screen whose login button appears only while the remote flag "native_login_enabled" is
 * true and the player is not authorized. Each player status emitted by the view model is checked
 * against that flag. Tapping the button sends a navigate event to the view model.
 */
package com.briridor.ui.emptycontainer

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.briridor.databinding.FragmentEmptyBinding
import com.briridor.lyllo.R
import com.briridor.model.PlayerStatus
import kotlinx.coroutines.launch
import app.navigation.NavBinder
import viewmodel.BaseViewModel

class EmptyFragment : BaseFragment(R.layout.fragment_empty) {

    private val binding by viewBinding(FragmentEmptyBinding::bind)
    private val viewModel by viewModels<EmptyFragmentViewModel>()
    /**
     * Lazy, so the binder is built from the view model when onViewCreated first binds navigation.
     */
    private val navBinder by lazy { NavBinder(viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navBinder.bindNavigation(this)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and starts again when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.playerStatus.collect {
                    // The flag is read on every status emission, so it is checked again each time
                    // a status arrives.
                    if (viewModel.isNativeLoginEnabled.remoteConfigRepository.remoteConfig.getBoolean("native_login_enabled")) {
                        // Authorized hides the button, and any other status shows it.
                        binding.nativeLoginButton.isVisible = it !is PlayerStatus.Authorized
                    } else {
                        binding.nativeLoginButton.isVisible = false
                    }
                }
            }
        }

        binding.nativeLoginButton.setOnClickListener {
            // Navigation goes through the view model as an event and is not started directly.
            viewModel.sendEvent(BaseViewModel.Event.Navigate(ActionOnlyNavDirections(R.id.loginFragment)))
        }
    }
}
