// Stand-in for cascade's CascadePopupMenu (library not served): a popup under the anchor listing the items of
// its menu. An item with a sub-menu opens that sub-menu in the same popup, under a header with its title (a
// click on the header goes back); any other item runs its click (MenuItem.setOnMenuItemClickListener) and
// closes the popup. The Styler styles the popup's background, each header and each item.
package me.saket.cascade

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.SubMenuBuilder

@SuppressLint("RestrictedApi")
class CascadePopupMenu @JvmOverloads constructor(
    private val context: Context,
    private val anchor: View,
    private val styler: Styler = Styler()
) {
    private val rootMenu = MenuBuilder(context)
    val menu: Menu get() = rootMenu

    private val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val popup = PopupWindow(context).apply {
        contentView = ScrollView(context).apply { addView(list) }
        width = dp(196)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
    }

    fun show() {
        styler.background()?.let { popup.setBackgroundDrawable(it) }
        showPage(rootMenu)
        popup.showAsDropDown(anchor)
    }

    private fun showPage(page: MenuBuilder) {
        list.removeAllViews()
        if (page is SubMenuBuilder) {
            val header = HeaderViewHolder(titleView(page.item.title))
            header.itemView.setOnClickListener { showPage(page.parentMenu as MenuBuilder) }
            styler.menuTitle(header)
            list.addView(header.itemView)
        }
        var previous: MenuItem? = null
        for (i in 0 until page.size()) {
            val item = page.getItem(i)
            if (!item.isVisible) continue
            val holder = MenuItemViewHolder(context, titleView(item.title), dp(1))
            holder.titleView.setCompoundDrawablesRelative(item.icon?.apply { setBounds(0, 0, dp(24), dp(24)) }, null, null, null)
            holder.titleView.compoundDrawablePadding = dp(12)
            holder.titleView.isEnabled = item.isEnabled
            holder.divider.visibility =
                if (page.isGroupDividerEnabled && previous != null && previous.groupId != item.groupId) View.VISIBLE else View.GONE
            holder.titleView.setOnClickListener {
                val sub = item.subMenu
                if (sub is MenuBuilder) {
                    showPage(sub)
                } else {
                    rootMenu.performItemAction(item, 0)
                    popup.dismiss()
                }
            }
            styler.menuItem(holder)
            list.addView(holder.itemView)
            previous = item
        }
    }

    private fun titleView(title: CharSequence?) = TextView(context).apply {
        text = title
        gravity = Gravity.CENTER_VERTICAL
        minHeight = dp(48)
        setPadding(dp(16), 0, dp(16), 0)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
    }

    private fun dp(value: Int) = (value * context.resources.displayMetrics.density).toInt()

    class Styler(
        val background: () -> Drawable? = { null },
        val menuTitle: (HeaderViewHolder) -> Unit = {},
        val menuItem: (MenuItemViewHolder) -> Unit = {}
    )
}

/** The header of a sub-menu page: its title. */
class HeaderViewHolder internal constructor(val titleView: TextView) {
    val itemView: View get() = titleView

    fun setBackground(drawable: Drawable) {
        titleView.background = drawable
    }
}

/** One menu item: a divider line (shown where a new group starts) above the item's title. */
class MenuItemViewHolder internal constructor(context: Context, val titleView: TextView, dividerHeight: Int) {
    internal val divider = View(context)
    val itemView: View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(divider, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight))
        addView(titleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setBackground(drawable: Drawable) {
        titleView.background = drawable
    }

    fun setGroupDividerColor(color: Int) {
        divider.setBackgroundColor(color)
    }
}
