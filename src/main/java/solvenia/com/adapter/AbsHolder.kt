/*
 * Gives RecyclerView holders a per-holder cache of child views, so each id is looked up in the
 * item view only the first time it is asked for.
 */
package solvenia.com.adapter

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

abstract class AbsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    // Views already looked up, keyed by id
    private val viewCache = SparseArray<View>()
    /**
     * Checks the cache first and only calls findViewById on a miss, storing the result so later
     * binds of this holder reuse it; the caller picks T, and the cast is not checked.
     */
    fun <T : View> findView(@IdRes viewId: Int): T {
        var view = viewCache.get(viewId)
        if (view == null) {
            view = itemView.findViewById(viewId)
            viewCache.put(viewId, view)
        }


        return view as T
    }
}
