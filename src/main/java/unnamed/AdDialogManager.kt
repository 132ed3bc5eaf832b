/*
 * Shows a list of ad images as swipeable pages inside a dialog built entirely in code, with a
 * close button under them. The three setters only store options and return the manager, so they
 * can be chained, and they must run before showAdDialog, which reads them when it builds. Each
 * showAdDialog call makes a new dialog and new views. Taps on a page go to the stored listener, if
 * there is one.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.load
import solvenia.com.model.AdDialogModel

/**
 * Ad dialog: a full-screen dialog with a pager of the config's ad images on a dimmed back, and a close button.
 * Tapping an image calls the image-click listener.
 */
class AdDialogManager(private val activity: Activity, private val items: List<AdDialogModel>) {
    fun interface OnImageClickListener {
        fun onImageClick(view: View, item: AdDialogModel)
    }

    private var overScreen = false
    private var transformer: ViewPager2.PageTransformer? = null
    private var listener: OnImageClickListener? = null

    fun setOverScreen(overScreen: Boolean) = apply { this.overScreen = overScreen }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer) = apply { this.transformer = transformer }

    fun setOnImageClickListener(listener: OnImageClickListener) = apply { this.listener = listener }

    /** [animType] is the library's entry animation constant; the dialog opens without animation. */
    fun showAdDialog(animType: Int) {
        val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        // 44 dp converted to pixels and truncated; at density 3.0 it is 132 px, the padding on
        // every side of the pager.
        val side = (44 * activity.resources.displayMetrics.density).toInt()
        val pager = ViewPager2(activity)
        // With zero items the pager has no pages, but the dialog still opens.
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size

            // Each page is a bare ImageView that fills the pager (-1 is MATCH_PARENT).
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(ImageView(activity).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as ImageView).load(items[position].img)
                // If no listener is set, the tap does nothing.
                holder.itemView.setOnClickListener { listener?.onImageClick(it, items[position]) }
            }
        }
        transformer?.let { pager.setPageTransformer(it) }
        val close = ImageView(activity)
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        close.setOnClickListener { dialog.dismiss() }
        val root = FrameLayout(activity)
        root.setBackgroundColor(Color.parseColor("#bf000000"))
        root.setPadding(side, side, side, side)
        root.addView(pager, FrameLayout.LayoutParams(-1, -1))
        // -2 is WRAP_CONTENT. The close button sits at the bottom centre of the padded area, drawn
        // over the pager that was added before it.
        root.addView(close, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        dialog.setContentView(root)
        if (overScreen) dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.show()
    }
}
