/*
 * Shows one of four biometric login dialogs as Compose content inside a dialog fragment. The
 * config name in the navigation arguments picks the config class. Each config is given a function
 * that resolves string keys through the view model's translator. When the view is created, the
 * chosen config's data and a response handler built on this fragment are passed to dialogContent.
 */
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
import app.dialog.ui.BaseDialogFragment
import app.dialog.ui.BiometricDialogArgs
import app.dialog.ui.dialogContent
import com.briridor.ui.dialog.config.BiometricLoginDialogConfigName
import app.navigation.result.StringKey

class BiometricLoginDialogFragment : BaseDialogFragment() {
    /**
     * Scoped to this fragment by the viewModels delegate, which is itself lazy.
     */
    private val viewModel by viewModels<CODialogViewModel>()
    val navArgs by navArgs<BiometricDialogArgs>()

    /**
     * The view model is only reached when a config resolves a key, not when this lambda is built.
     */
    private val translateAction: (StringKey) -> String =
        { viewModel.translate.resolveText(it) }

    /**
     * Lazy, so the nav args and view model are first read inside composition. The when is used as
     * a value and must therefore cover every BiometricLoginDialogConfigName.
     */
    private val dialogConfig by lazy {
        when (navArgs.configName) {
            BiometricLoginDialogConfigName.BIOMETRIC_ENROLL -> BiometricEnrollDialogConfig(translateAction)
            BiometricLoginDialogConfigName.BIOMETRIC_SETTINGS -> BiometricSettingsDialogConfig(translateAction)
            BiometricLoginDialogConfigName.BIOMETRIC_DISABLE -> BiometricDisableDialogConfig(translateAction)
            BiometricLoginDialogConfigName.BIOMETRIC_EXPIRED -> BiometricExpiredDialogConfig(translateAction)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the destruction of the view tree's lifecycle.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            dialogContent(
                dialogConfigData = dialogConfig.config,
                onClick = BiometricLoginResponseHandler(this@BiometricLoginDialogFragment)
            )
        }
    }
}
