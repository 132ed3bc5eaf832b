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
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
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
    private var transformer: ViewPager.PageTransformer? = null
    private var listener: OnImageClickListener? = null

    fun setOverScreen(overScreen: Boolean) = apply { this.overScreen = overScreen }

    fun setPageTransformer(transformer: ViewPager.PageTransformer) = apply { this.transformer = transformer }

    fun setOnImageClickListener(listener: OnImageClickListener) = apply { this.listener = listener }

    /** [animType] is the library's entry animation constant; the dialog opens without animation. */
    fun showAdDialog(animType: Int) {
        val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        val side = (44 * activity.resources.displayMetrics.density).toInt()
        val pager = ViewPager(activity)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = items.size

            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(activity)
                image.load(items[position].img)
                image.setOnClickListener { listener?.onImageClick(it, items[position]) }
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        transformer?.let { pager.setPageTransformer(true, it) }
        val close = ImageView(activity)
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        close.setOnClickListener { dialog.dismiss() }
        val root = FrameLayout(activity)
        root.setBackgroundColor(Color.parseColor("#bf000000"))
        root.setPadding(side, side, side, side)
        root.addView(pager, FrameLayout.LayoutParams(-1, -1))
        root.addView(close, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        dialog.setContentView(root)
        if (overScreen) dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.show()
    }
}
