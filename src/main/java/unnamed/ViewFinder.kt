/*
 * Searches a view tree depth-first, checking the root before its children and the children in
 * index order, and returns the first view of the requested type. Also maps each Location to a
 * window gravity.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.example.xlulibrary.Location

/** Finds the parts of a toast view and the window gravity of a Location. */
class ViewFinder {

    companion object {
        val finder = ViewFinder()
    }

    fun findTextView(view: View): TextView? = find(view, TextView::class.java)

    /**
     * A null view returns null without any search.
     */
    fun findImageView(view: View?): ImageView? = view?.let { find(it, ImageView::class.java) }

    /**
     * The when is exhaustive over Location, so adding a Location entry fails to compile until it
     * is mapped here.
     */
    fun findGravity(location: Location): Int = when (location) {
        Location.TOP -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
        Location.CENTER -> Gravity.CENTER
        Location.BOTTOM -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                find(view.getChildAt(i), type)?.let { return it }
            }
        }
        return null
    }
}
