package app.bridge

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Base of the web container fragment: its view model comes from the activity's factory, which
 * builds it from the app's dependency graph.
 */
abstract class BaseWebFragment : Fragment() {
    abstract val viewModel: ViewModel

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
