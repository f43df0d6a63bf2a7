/*
 * Shows the welcome content as a dialog the user cannot cancel and handles its two buttons.
 * Arguments arrive through navigation, onCreateView hosts the Compose content, and the fragment
 * implements WelcomeDialogListener so that content can call back into it. Text lookups go through
 * the view model's TextResolver. Help posts a route event for a web path and then dismisses, while
 * done only dismisses.
 */
package com.briridor.ui.welcomedialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.navigation.result.StringKey
import app.theme.AppTypography
import com.briridor.lyllo.R
import com.briridor.model.RouteEvent
import kotlinx.coroutines.launch
import welcomedialog.BaseWelcomeDialogFragment
import welcomedialog.WelcomeDialogFragmentArgs
import welcomedialog.WelcomeDialogListener

class WelcomeDialogFragment : BaseWelcomeDialogFragment(), WelcomeDialogListener {
    val args by navArgs<WelcomeDialogFragmentArgs>()
    private val viewModel: WelcomeDialogFragmentViewModel by viewModels()

    override fun translate(key: StringKey) = viewModel.translate.resolveText(key)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.WelcomeBottomSheetDialogTheme)
        // With isCancelable false, neither the back button nor a touch outside the dialog
        // dismisses it.
        isCancelable = false
        dialog?.setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Clearing the view background leaves the rounded background drawn in Compose as the
            // only visible one.
            background = null
            // This ties disposal of the composition to the view tree lifecycle, so it is released
            // when the fragment's view is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                MaterialTheme(typography = AppTypography.typography) {
                    WelcomeDialogContent(this@WelcomeDialogFragment)
                }
            }
        }
    }

    override fun onHelpClick() {
        // The coroutine is cancelled if the view is destroyed first, and then dismiss is never
        // reached.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pushWebRouteEvent.postRouteEvent(
                RouteEvent(RouteEvent.RouteName.PushWebPath, "/account/my-limits")
            )

            // Dismissing only after the post returns makes sure the route event is sent before the
            // dialog goes away.
            dismiss()
        }
    }

    override fun onDoneClick() {
        dismiss()
    }
}
