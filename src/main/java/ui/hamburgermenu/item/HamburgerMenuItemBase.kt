/*
 * Holds one menu row's views plus the bound item and click listener; concrete subclasses implement
 * setItem and setHandler. The 0 passed to ViewDataBinding is its local field count, so no
 * observable fields are tracked.
 */
package ui.hamburgermenu.item

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.hamburgermenu.MenuItemModel
import com.briridor.ui.hamburgermenu.HamburgerMenuAdapter

/**
 * Binding of res/layout/hamburgermenu_item.xml: the item it shows and the listener its click
 * goes to.
 */
abstract class HamburgerMenuItemBase(
    bindingComponent: DataBindingComponent?,
    root: View,
    @JvmField val icon: AppCompatImageView,
    @JvmField val arrow: AppCompatImageView,
    @JvmField val subtitle: TextView,
    @JvmField val title: TextView
) : ViewDataBinding(bindingComponent, root, 0) {

    @JvmField
    var item: MenuItemModel? = null

    @JvmField
    var onItemClickListener: HamburgerMenuAdapter.OnItemClickListener? = null

    abstract fun setItem(value: MenuItemModel?)

    abstract fun setHandler(value: HamburgerMenuAdapter.OnItemClickListener?)
}
