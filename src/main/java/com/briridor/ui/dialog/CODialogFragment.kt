/*
 * Shows one of four dialogs in a Compose view, picked by the navigation argument's config name.
 * That name builds a DialogConfig lazily, with text from the view model, and on a response sends
 * its enum back under the name's request key before dismissing.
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
import app.dialog.DialogConfig
import app.dialog.ForceUpdateDialogConfig
import app.dialog.ProductDisabledDialogConfig
import app.dialog.SoftUpdateDialogConfig
import app.dialog.StagingUrlDialogConfig
import app.dialog.ui.BaseDialogFragment
import app.dialog.ui.CODialogArgs
import app.dialog.ui.dialogContent
import app.navigation.result.StringKey
import app.navigation.result.setBackStackResult
import com.briridor.ui.dialog.config.CODialogConfigName

class CODialogFragment : BaseDialogFragment() {

    private val viewModel by viewModels<CODialogViewModel>()
    private val navArgs: CODialogArgs by navArgs()

    /**
     * Handed to the disabled-product config so it can resolve string keys through the view model's
     * text resolver.
     */
    private val translateAction: (StringKey) -> String = { key ->
        viewModel.translate.resolveText(key)
    }

    /**
     * Built once, on first read inside the Compose content; the when has no else branch, so a new
     * config name will not compile until it gets a branch here.
     */
    private val dialogConfig: DialogConfig by lazy {
        when (navArgs.configName) {
            CODialogConfigName.STAGING_URL -> StagingUrlDialogConfig()

            CODialogConfigName.SOFT_UPDATE -> SoftUpdateDialogConfig()

            // The force-update text is read straight from remote config under a fixed key, not
            // through the text resolver.
            CODialogConfigName.FORCE_UPDATE -> ForceUpdateDialogConfig(
                viewModel.getForceUpdateMessage.remoteConfigRepository.remoteConfig.getString("force_update_message")
            )

            CODialogConfigName.DISABLED_PRODUCT -> ProductDisabledDialogConfig(
                translateAction
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                dialogContent(dialogConfig.config) {
                    setBackStackResult(this@CODialogFragment, navArgs.configName.requestKey, it.enum)
                    dismiss()
                }
            }
        }
    }
}
