/*
 * Shows a pop-up tip when a horizontally scrolled list has its last item fully in view.
 */
package solvenia.com.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.PopTip
import unnamed.StringDecoder

internal class ShopScrollListener: RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Other layout managers make this cast throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        // This checks rightward scrolls only. With 10 items, a last fully visible position of 9
        // shows the tip on each such scroll event.
        if (dx > 0 && totalItemCount == lastVisibleItemPosition + 1) {
            PopTip.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
