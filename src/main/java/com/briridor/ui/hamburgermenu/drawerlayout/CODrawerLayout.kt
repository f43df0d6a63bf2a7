/*
 * Adds a lookup of drawer children by side, resolving relative gravity against the current layout
 * direction. It also offers a static check of whether a view is an open drawer.
 */
package com.briridor.ui.hamburgermenu.drawerlayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

/**
 * The main drawer layout: the hamburger menu is its START drawer, the account menu its END drawer.
 */
class CODrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DrawerLayout(context, attrs, defStyleAttr) {

    /**
     * The drawer child laid out at gravity (START, END, LEFT or RIGHT), or null when there is none.
     */
    fun findDrawerWithGravity(gravity: Int): View? {
        // Resolving START and END to LEFT or RIGHT for the current direction lets START match a
        // child declared LEFT. In right-to-left layouts START resolves to RIGHT.
        val wanted = GravityCompat.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Children without DrawerLayout params are skipped. The content child has gravity 0,
            // so it matches only when the requested gravity is also 0.
            val childGravity = (child.layoutParams as? LayoutParams)?.gravity ?: continue
            // Only the horizontal bits are compared, so vertical gravity flags are ignored. The
            // first matching child in child order wins.
            if (GravityCompat.getAbsoluteGravity(childGravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK == wanted) {
                return child
            }
        }
        return null
    }

    companion object {
        /**
         * True when drawer is a drawer child of a DrawerLayout and is open.
         */
        fun isDrawerViewOpen(drawer: View): Boolean = (drawer.parent as? DrawerLayout)?.isDrawerOpen(drawer) == true
    }
}
