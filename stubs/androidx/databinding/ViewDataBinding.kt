// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, not served
// here): the base class generated bindings extend. Bindings run at once when requested, and
// views are found through the "layout/..._N" and "binding_N" tags the layouts carry.
package androidx.databinding

import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

interface DataBindingComponent

abstract class ViewDataBinding protected constructor(
    @Suppress("UNUSED_PARAMETER") bindingComponent: DataBindingComponent?,
    private val rootView: View,
    @Suppress("UNUSED_PARAMETER") localFieldCount: Int
) : ViewBinding {

    override fun getRoot(): View = rootView

    protected abstract fun executeBindings()

    abstract fun hasPendingBindings(): Boolean

    fun executePendingBindings() {
        if (hasPendingBindings()) executeBindings()
    }

    /**
     * In this stub the bindings run at once; the data binding runtime posts them to run before the
     * next frame.
     */
    protected fun requestRebind() {
        executePendingBindings()
    }

    companion object {
        @JvmStatic
        fun getBuildSdkInt(): Int = Build.VERSION.SDK_INT

        /**
         * This needs API 23 here; the runtime falls back to Resources.getColor on older versions.
         */
        @JvmStatic
        fun getColorFromResource(view: View, resourceId: Int): Int = view.context.getColor(resourceId)

        /**
         * Collects the views of root's tree by their binding index: "layout/name_N" or "binding_N"
         * tags, or an id listed in viewsWithIds.
         */
        @JvmStatic
        fun mapBindings(
            bindingComponent: DataBindingComponent?,
            root: View,
            numBindings: Int,
            includes: Any?,
            viewsWithIds: SparseIntArray?
        ): Array<Any?> {
            val bindings = arrayOfNulls<Any>(numBindings)
            fun visit(view: View) {
                val tag = view.tag as? String
                val index = when {
                    tag != null && (tag.startsWith("layout/") || tag.startsWith("binding_")) ->
                        tag.substringAfterLast('_').toIntOrNull()
                    view.id != View.NO_ID -> viewsWithIds?.get(view.id, -1)?.takeIf { it >= 0 }
                    else -> null
                }
                if (index != null && index < numBindings && bindings[index] == null) bindings[index] = view
                if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
            }
            visit(root)
            return bindings
        }
    }
}
