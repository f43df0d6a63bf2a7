/*
 * Every dialog subclass uses its hosting activity's view model factory; reading it before the
 * fragment is attached throws, because requireActivity does.
 */
package app.dialog.ui

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

/**
 * Base of the dialogs shown as nav destinations: their view models come from the activity's
 * factory, which builds them from the app's dependency graph.
 */
abstract class BaseDialogFragment : DialogFragment() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
