package welcomedialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The welcome dialog shows as a bottom sheet; the subclass sets its theme and content.
 */
abstract class BaseWelcomeDialogFragment : BottomSheetDialogFragment()
