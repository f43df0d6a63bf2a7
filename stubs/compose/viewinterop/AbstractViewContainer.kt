// Stand-in for compose-ui's AndroidViewHolder as older versions built it (the served one is
// internal and takes other arguments): a view group that hosts one Android view inside a
// composition and runs the update block when asked.
package compose.viewinterop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.platform.AbstractComposeView

abstract class AbstractViewContainer(
    context: Context,
    val parentContext: CompositionContext?,
    val dispatcher: NestedScrollDispatcher
) : ViewGroup(context) {
    var view: View? = null
        set(value) {
            if (value !== field) {
                field = value
                removeAllViews()
                if (value != null) addView(value)
            }
        }

    var update: () -> Unit = {}
        set(value) {
            field = value
            // compose-ui reruns update when state it read changes; here it runs once, unobserved.
            value()
        }

    abstract val subCompositionView: AbstractComposeView?

    abstract val viewRoot: View?

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        view?.layout(0, 0, r - l, b - t)
    }
}
