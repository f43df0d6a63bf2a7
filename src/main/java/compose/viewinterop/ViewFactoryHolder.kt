/*
 * Hosts an Android View made by a factory inside a Compose-aware container based on
 * AbstractViewContainer. Setting factory builds the view at once with this holder's context and
 * installs it as view; setting updateBlock installs an update callback that runs the block on that
 * view, doing nothing while no view exists yet.
 */
package compose.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher

class ViewFactoryHolder<T : View>(
    context: Context,
    parent: CompositionContext?,
    dispatcher: NestedScrollDispatcher
) : AbstractViewContainer(context, parent, dispatcher) {

    internal var typedView: T? = null

    init {
        clipChildren = false
    }

    var factory: ((Context) -> T)? = null
        set(value) {
            field = value
            if (value != null) {
                typedView = value(context)
                view = typedView
            }
        }

    override val subCompositionView: AbstractComposeView?
        get() = null

    override val viewRoot: View?
        get() = this

    var updateBlock: (T) -> Unit = {}
        set(value) {
            field = value
            update = {
                typedView?.let { updateBlock(it) }
            }
        }
}
