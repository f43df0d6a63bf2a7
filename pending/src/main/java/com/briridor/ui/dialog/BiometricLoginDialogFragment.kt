package com.briridor.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.dialog.BiometricDisableDialogConfig
import app.dialog.BiometricEnrollDialogConfig
import app.dialog.BiometricExpiredDialogConfig
import app.dialog.BiometricSettingsDialogConfig
import dialogs.BaseDialogFragment
import dialogs.BiometricDialogArgs
import dialogs.dialogContent
import app.navigation.result.StringKey

internal class BiometricLoginDialogFragment : BaseDialogFragment() {
    private val viewModel by viewModels<CODialogViewModel>()
    private val args by navArgs<BiometricDialogArgs>()

    /**
     * Every dialog config resolves its StringKey text through the view model's translate use case.
     */
    private val actionCallback: (StringKey) -> String =
        { viewModel.translateUseCase(it) }

    /**
     * Lazy, so the nav args and view model are first read inside composition. The when is used as
     * a value and must therefore cover every BiometricFlowType.
     */
    private val dialogConfig by lazy {
        when (args.type) {
            BiometricFlowType.Enroll -> BiometricEnrollDialogConfig(actionCallback)
            BiometricFlowType.EnrollFromSettings -> BiometricSettingsDialogConfig(actionCallback)
            BiometricFlowType.Disable -> BiometricDisableDialogConfig(actionCallback)
            BiometricFlowType.Expired -> BiometricExpiredDialogConfig(actionCallback)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle ends, not when the view
        // leaves the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            dialogContent(
                dialogConfig = dialogConfig.config,
                responseHandler = BiometricLoginResponseHandler(this@BiometricLoginDialogFragment)
            )
        }
    }
}
