/*
 * Passes a click on a hamburger menu row to the adapter's item-click listener, along with the
 * row's menu item. Both are read from the bound row at click time rather than when the listener is
 * created.
 */
package app.ui.click;

import android.view.View;

import ui.hamburgermenu.item.HamburgerMenuItemBase;
import ui.hamburgermenu.item.HamburgerMenuItemBinding;

import app.hamburgermenu.MenuItemModel;

import com.briridor.ui.hamburgermenu.HamburgerMenuAdapter;

public final class HamburgerMenuClickListener implements View.OnClickListener {

    public final ClickTarget target;

    public HamburgerMenuClickListener(ClickTarget target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // The target must be a HamburgerMenuItemBinding, or this cast throws ClassCastException.
        final HamburgerMenuItemBase binding = (HamburgerMenuItemBinding) target;
        HamburgerMenuAdapter.OnItemClickListener itemClickListener = binding.onItemClickListener;
        MenuItemModel item = binding.item;

        // With no listener set, the click is ignored.
        if (itemClickListener != null)
            itemClickListener.onItemClick(item);
    }

    /**
     * Marker type with no methods, used only to type the target that onClick casts.
     */
    public interface ClickTarget {
    }
}
