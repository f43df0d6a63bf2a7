/*
 * Renders HamburgerMenuAdapter in a plain RecyclerView on a bare ComponentActivity, with no app
 * start. The list holds a casino item, a spacer and a disabled shop item. It is measured and laid
 * out at a fixed 1080 by 1920 so the rows exist as children. The test then reads the row views and
 * clicks one to reach the listener.
 */
package com.briridor.ui.hamburgermenu

import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.hamburgermenu.MenuItemModel
import com.briridor.lyllo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import util.WebPath

/** The menu list: each item's row shows its texts, a disabled one greyed, and a tap reaches the menu. */
@RunWith(RobolectricTestRunner::class)
class HamburgerMenuAdapterTest {

    @Test
    fun rowsShowTheirItemsAndATapReachesTheMenu() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val casino = MenuItemModel(product = "casino", icon = "casino", title = "Casino", subtitle = "Slots", category = WebPath.CASINO, isVisible = true, uiTestId = "global-menu-item-casino")
        // The empty subtitle and isDisabledButVisible mean this row must hide its subtitle and use
        // the disabled colour.
        val shop = MenuItemModel(product = "shop", title = "Shop", subtitle = "", isVisible = true, isDisabledButVisible = true)
        val tapped = mutableListOf<MenuItemModel>()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // The spacer sits at index 1, which makes the shop row child 2.
        list.adapter = HamburgerMenuAdapter(listOf(casino, MenuItemModel(isVisible = true, isSpace = true), shop), object : HamburgerMenuAdapter.OnItemClickListener {
            override fun onItemClick(menuItem: MenuItemModel) { tapped += menuItem }
        })
        activity.setContentView(list)
        // Measuring and laying out by hand makes the RecyclerView create its rows without a frame
        // being drawn.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val casinoRow = list.getChildAt(0)
        assertEquals("Casino", casinoRow.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals(View.VISIBLE, casinoRow.findViewById<TextView>(R.id.subtitle)!!.visibility)
        // The item's uiTestId becomes the row's content description.
        assertEquals("global-menu-item-casino", casinoRow.contentDescription)
        val shopRow = list.getChildAt(2)
        assertEquals(View.GONE, shopRow.findViewById<TextView>(R.id.subtitle)!!.visibility)
        assertEquals(activity.getColor(R.color.navmenu_item_disabled), shopRow.findViewById<TextView>(R.id.title)!!.currentTextColor)

        // The click must hand onItemClick the casino model itself. The recorded list is compared
        // as a whole, so a second call would also fail.
        casinoRow.performClick()
        assertEquals(listOf(casino), tapped)
    }
}
