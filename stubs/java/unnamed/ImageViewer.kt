// Stand-in for StfalconImageViewer (library not served; the tree names it ImageViewer): a full-screen dialog that
// pages through the images (each put into its ImageView by the binder). A tap closes it, a double tap zooms in
// and out when zooming is allowed, and it opens growing out of the view it is shown from.
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class ImageViewer<T> private constructor(private val builder: Builder<T>) {

    private val dialog = Dialog(
        builder.context,
        if (builder.hiddenStatusBar) android.R.style.Theme_Black_NoTitleBar_Fullscreen
        else android.R.style.Theme_Black_NoTitleBar
    )
    private val pager = ViewPager2(builder.context).apply {
        setBackgroundColor(Color.BLACK)
        adapter = Pages()
    }

    init {
        dialog.setContentView(pager)
    }

    fun show() {
        dialog.show()
        val from = builder.transitionView ?: return
        val metrics = builder.context.resources.displayMetrics
        val location = IntArray(2)
        from.getLocationOnScreen(location)
        pager.pivotX = location[0] + from.width / 2f
        pager.pivotY = location[1] + from.height / 2f
        pager.scaleX = from.width.toFloat() / metrics.widthPixels
        pager.scaleY = from.height.toFloat() / metrics.heightPixels
        // Only the opening grows out of the source view. dismiss() closes the dialog at once
        // without shrinking back to that view, and no swipe closes it, unlike the library's
        // viewer.
        pager.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
    }

    fun dismiss() = dialog.dismiss()

    private inner class Pages : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            val gestures = GestureDetector(parent.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent) = true
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    dismiss()
                    return true
                }
                // Zooming is only this double tap between 1x and 2x about the tapped point. Unlike
                // the library's viewer, there is no pinch zoom, and a zoomed image cannot be
                // panned.
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    if (!builder.zooming) return false
                    val scale = if (image.scaleX > 1f) 1f else 2f
                    image.pivotX = e.x
                    image.pivotY = e.y
                    image.animate().scaleX(scale).scaleY(scale).setDuration(200).start()
                    return true
                }
            })
            image.setOnTouchListener { _, event -> gestures.onTouchEvent(event) }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            image.scaleX = 1f
            image.scaleY = 1f
            @Suppress("UNCHECKED_CAST")
            builder.imageBinder.loadImage(image, builder.imageUrls[position] as T)
        }

        override fun getItemCount() = builder.imageUrls.size
    }

    class Builder<T>(
        internal val context: Context,
        internal val imageUrls: List<T?>, // like the Java library's List<T>: entries may be null
        internal val imageBinder: ImageBinder<T>
    ) {
        internal var hiddenStatusBar = true
        internal var zooming = true
        internal var transitionView: ImageView? = null

        fun withHiddenStatusBar(value: Boolean): Builder<T> = apply { hiddenStatusBar = value }

        fun allowZooming(value: Boolean): Builder<T> = apply { zooming = value }

        fun withTransitionFrom(imageView: ImageView?): Builder<T> = apply { transitionView = imageView }

        fun build(): ImageViewer<T> = ImageViewer(this)

        fun show(): ImageViewer<T> = build().also { it.show() }
    }
}
