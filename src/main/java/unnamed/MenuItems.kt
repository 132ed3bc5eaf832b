package unnamed

import android.view.Menu
import android.view.MenuItem

/** Adds an item that runs [onClick] when tapped. */
fun Menu.addItem(title: CharSequence, onClick: () -> Unit): MenuItem =
    add(title).setOnMenuItemClickListener { onClick(); true }
