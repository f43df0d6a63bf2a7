/*
 * Returns the activity's factory instead of the fragment's own, so a subclass's view model
 * requests use it. Reading it before the fragment is attached makes requireActivity throw.
 */
package welcomedialog

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The welcome dialog shows as a bottom sheet; the subclass sets its theme and content. Its view
 * model comes from the activity's factory, which builds it from the app's dependency graph.
 */
abstract class BaseWelcomeDialogFragment : BottomSheetDialogFragment() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
