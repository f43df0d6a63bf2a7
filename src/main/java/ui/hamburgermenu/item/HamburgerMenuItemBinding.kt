/*
 * Binds one hamburger menu row to a MenuItemModel: texts, colors, icon, typeface, size, spacing
 * and click handling. Setters mark what changed as a bit in mDirtyFlags and call requestRebind;
 * executeBindings then takes and clears the flags under the lock and does only the work they ask
 * for. Bit 4 is set once in init, bit 2 marks a new item and bit 1 a new handler; the view updates
 * run when bit 2 or 4 is set. Views come from a six-slot array filled by
 * ViewDataBinding.mapBindings over the root.
 */
package ui.hamburgermenu.item

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.briridor.lyllo.R
import com.briridor.ui.hamburgermenu.HamburgerMenuAdapter
import app.ui.click.HamburgerMenuClickListener
import app.hamburgermenu.MenuItemModel

/**
 * The slot indices used here and in init must match the order in which mapBindings places the
 * layout's views: slot 0 is the root ConstraintLayout and slot 3 the content LinearLayout.
 */
class HamburgerMenuItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : HamburgerMenuItemBase(
    bindingComponent,
    root,
    bindings[1] as AppCompatImageView,
    bindings[2] as AppCompatImageView,
    bindings[5] as TextView,
    bindings[4] as TextView
), HamburgerMenuClickListener.ClickTarget {
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val rootLayout: ConstraintLayout

    @JvmField
    val contentLayout: LinearLayout

    @JvmField
    val rootClickListener: HamburgerMenuClickListener

    /**
     * Maps the root's views first, so the primary constructor receives the filled array.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(root))

    init {
        icon.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        contentLayout = bindings[3] as LinearLayout
        contentLayout.tag = null
        arrow.tag = null
        subtitle.tag = null
        title.tag = null
        // Storing the binding under the dataBinding tag lets it be found again from the root view.
        root.setTag(R.id.dataBinding, this)
        rootClickListener = HamburgerMenuClickListener(this)
        synchronized(this) {
            // Only bit 4 is pending, so the first pass applies the current item and attaches the
            // click listener.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that runs during binding
            // raises a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val menuItem = item
        var iconName: String? = null
        var contentDesc: String? = null
        var titleText: String? = null
        var subtitleText: String? = null
        var arrowTintInt = 0
        var subtitleTextColorInt = 0
        var iconTintInt = 0
        var titleTextColorInt = 0
        var contentLayoutPadding = 0.0f
        var titleType: String? = null
        var iconVisibility = 0
        var subtitleVisibility = 0
        var titleTextSize = 0.0f

        // Mask 6 covers a new item or the first pass; with a null item nothing counts as disabled,
        // and the missing icon and subtitle give a hidden icon, a hidden subtitle, normal type and
        // no margin.
        if (dirtyFlags and 6L != 0L) {
            var itemIsDisabled = false
            if (menuItem != null) {
                itemIsDisabled = menuItem.isDisabledButVisible
                contentDesc = menuItem.uiTestId
                titleText = menuItem.title
                iconName = menuItem.icon
                subtitleText = menuItem.subtitle
            }
            if (dirtyFlags and 6L != 0L) {
                dirtyFlags = if (itemIsDisabled) {
                    dirtyFlags or 16L or 256L or 4096L
                } else {
                    dirtyFlags or 8L or 128L or 2048L
                }

                dirtyFlags = if (itemIsDisabled) {
                    dirtyFlags or 262144L
                } else {
                    dirtyFlags or 131072L
                }
            }
            // A disabled item uses one shared disabled color for arrow, subtitle, icon and title,
            // while an enabled item gives each its own color.
            arrowTintInt = if (itemIsDisabled) {
                getColorFromResource(arrow, R.color.navmenu_item_disabled)
            } else {
                getColorFromResource(arrow, R.color.navmenu_arrow_tint)
            }
            subtitleTextColorInt = if (itemIsDisabled) {
                getColorFromResource(subtitle, R.color.navmenu_item_disabled)
            } else {
                getColorFromResource(subtitle, R.color.navmenu_item_subtitle_text)
            }
            iconTintInt = if (itemIsDisabled) {
                getColorFromResource(icon, R.color.navmenu_item_disabled)
            } else {
                getColorFromResource(icon, R.color.navmenu_icon_tint)
            }
            titleTextColorInt = if (itemIsDisabled) {
                getColorFromResource(title, R.color.navmenu_item_disabled)
            } else {
                getColorFromResource(title, R.color.navmenu_item_text)
            }
            // Whether an icon is present decides title style, margin, icon visibility and title
            // size: with an icon name the title is bold, bigger and indented by the small padding.
            val iconIsMissing = iconName == null
            val subtitleIsMissing = subtitleText == null

            if (dirtyFlags and 6L != 0L) {
                dirtyFlags = if (iconIsMissing) {
                    dirtyFlags or 64L or 1024L or 65536L
                } else {
                    dirtyFlags or 32L or 512L or 32768L
                }

                dirtyFlags = if (iconIsMissing) {
                    dirtyFlags or 1048576L
                } else {
                    dirtyFlags or 524288L
                }
            }
            if (dirtyFlags and 6L != 0L) {
                dirtyFlags = if (subtitleIsMissing) {
                    dirtyFlags or 16384L
                } else {
                    dirtyFlags or 8192L
                }
            }
            // The chosen string is compared again with the same resources when the typeface is
            // applied.
            titleType = if (iconIsMissing) {
                title.resources.getString(R.string.normal)
            } else {
                title.resources.getString(R.string.bold)
            }
            contentLayoutPadding = contentLayout.resources.getDimension(
                if (iconIsMissing) R.dimen.navmenu_item_no_padding else R.dimen.navmenu_item_small_padding
            )
            iconVisibility = if (iconIsMissing) View.GONE else View.VISIBLE
            titleTextSize = if (iconIsMissing) {
                title.resources.getDimension(R.dimen.navmenu_item_title)
            } else {
                title.resources.getDimension(R.dimen.navmenu_item_bold_title)
            }
            subtitleVisibility = if (subtitleIsMissing) View.GONE else View.VISIBLE
        }

        if (dirtyFlags and 6L != 0L) {
            // imageTintList exists only from Lollipop on, so older versions keep their untinted
            // images.
            if (getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
                icon.imageTintList = ColorStateList.valueOf(iconTintInt)
                arrow.imageTintList = ColorStateList.valueOf(arrowTintInt)
            }

            icon.visibility = iconVisibility
            // The icon is given by the name of a drawable resource
            val resourceId = if (iconName != null) {
                try {
                    val declaredField = R.drawable::class.java.getDeclaredField(iconName)
                    declaredField.getInt(declaredField)
                } catch (e: Exception) {
                    e.printStackTrace()
                    -1
                }
            } else {
                -1
            }
            if (resourceId != -1) {
                icon.setImageResource(resourceId)
            } else {
                icon.setImageDrawable(null)
            }

            val params = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
            // The dimension is in pixels and is truncated, so 12.5 px becomes a 12 px start
            // margin.
            params.marginStart = contentLayoutPadding.toInt()
            contentLayout.layoutParams = params

            TextViewBindingAdapter.setText(subtitle, subtitleText)
            subtitle.setTextColor(subtitleTextColorInt)
            subtitle.visibility = subtitleVisibility

            val resources = title.context.resources
            // Any value matching neither string leaves the typeface as it was.
            if (titleType == resources.getString(R.string.normal)) {
                title.setTypeface(title.typeface, Typeface.NORMAL)
            } else if (titleType == resources.getString(R.string.bold)) {
                title.setTypeface(title.typeface, Typeface.BOLD)
            }
            TextViewBindingAdapter.setText(title, titleText)
            title.setTextColor(titleTextColorInt)
            // getDimension already returns pixels, so the PX unit keeps the size from being scaled
            // a second time.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
            if (getBuildSdkInt() >= Build.VERSION_CODES.DONUT) {
                this.rootLayout.contentDescription = contentDesc
            }
        }

        // Bit 4 is raised only in init, so the listener is attached once and stays for the
        // binding's lifetime.
        if (dirtyFlags and 4L != 0L) {
            rootLayout.setOnClickListener(rootClickListener)
        }
    }

    /**
     * True from any setter until the next executeBindings clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setHandler(value: HamburgerMenuAdapter.OnItemClickListener?) {
        onItemClickListener = value
        synchronized(this) {
            // Bit 1 is not tested by any step of executeBindings, so this only stores the handler
            // and raises the pending flag.
            mDirtyFlags = mDirtyFlags or 1L
        }
        synchronized(this) {}
        requestRebind()
    }

    override fun setItem(value: MenuItemModel?) {
        item = value
        synchronized(this) {
            // Bit 2 makes the next executeBindings redo every view update from the new item.
            mDirtyFlags = mDirtyFlags or 2L
        }
        synchronized(this) {}
        requestRebind()
    }

    companion object {
        /**
         * Wraps a view that has already been inflated from the matching layout.
         */
        fun bind(view: View) = HamburgerMenuItemBinding(null, view)

        private fun mapBindings(root: View): Array<Any?> {
            val bindings = arrayOfNulls<Any>(6)
            // mapBindings is told to expect six views; copyInto moves them into a fresh six-slot
            // array.
            ViewDataBinding.mapBindings(null, root, 6, null, null).copyInto(bindings)
            return bindings
        }
    }
}
