/*
 * Shows a list of menu models in a RecyclerView: each model flagged as a space gets an empty
 * spacer row, and every other model gets a data-bound row wired to the click listener.
 * getItemViewType picks 0 or 1 for each position, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder relies on that same choice to treat every non-space holder as an item
 * holder.
 */
package com.briridor.ui.hamburgermenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.hamburgermenu.item.HamburgerMenuItemBinding
import com.briridor.lyllo.R
import app.hamburgermenu.MenuItemModel

class HamburgerMenuAdapter(
    val items: List<MenuItemModel>,
    val onClickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View type 0 comes from getItemViewType only for space models, so spacer and item rows
        // never mix.
        return if (viewType == 0) {
            SpaceViewHolder(
                inflater.inflate(
                    R.layout.hamburgermenu_item_space, parent, false
                )
            )
        } else {
            ItemViewHolder(
                inflater.inflate(
                    R.layout.hamburgermenu_item, parent, false
                )
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].isSpace) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]
        if (!model.isSpace) {
            val subholder = holder as ItemViewHolder
            // Turns an empty subtitle into null before binding, so "" becomes null while " " is
            // kept; this writes back into the shared model.
            model.subtitle = if (model.subtitle?.isNotEmpty() == true) model.subtitle else null
            subholder.binding.setItem(model)
            subholder.binding.setHandler(onClickListener)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnItemClickListener {
        fun onItemClick(menuItem: MenuItemModel)
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = HamburgerMenuItemBinding.bind(view)
    }

    inner class SpaceViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
