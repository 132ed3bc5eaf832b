// Stand-in for SkeletonLayout's RecyclerView.applySkeleton (library not served): while the skeleton shows, the
// list holds itemCount placeholder items, each the item layout with its views drawn as grey blocks; showOriginal
// puts back the adapter the list had.
package com.faltenreich.skeletonlayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

@JvmOverloads
fun RecyclerView.applySkeleton(@LayoutRes listItemLayoutResId: Int, itemCount: Int = 3): Skeleton =
    RecyclerViewSkeleton(this, listItemLayoutResId, itemCount)

private class RecyclerViewSkeleton(
    private val recyclerView: RecyclerView,
    @LayoutRes private val layoutResId: Int,
    private val itemCount: Int
) : Skeleton {
    private var original: RecyclerView.Adapter<*>? = null
    private var placeholders: PlaceholderAdapter? = null

    override fun showSkeleton() {
        if (isSkeleton()) return
        original = recyclerView.adapter
        placeholders = PlaceholderAdapter(layoutResId, itemCount).also { recyclerView.adapter = it }
    }

    override fun showOriginal() {
        if (!isSkeleton()) return
        recyclerView.adapter = original
        original = null
        placeholders = null
    }

    override fun isSkeleton(): Boolean = placeholders != null && recyclerView.adapter === placeholders
}

private class PlaceholderAdapter(
    @LayoutRes private val layoutResId: Int,
    private val count: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        val lp = item.layoutParams
        val mask = MaskLayout(parent.context)
        mask.layoutParams = RecyclerView.LayoutParams(lp as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(lp))
        mask.addView(item, FrameLayout.LayoutParams(lp.width, lp.height))
        return object : RecyclerView.ViewHolder(mask) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun getItemCount(): Int = count
}

/** Draws every visible leaf view of its content as a grey rounded block instead of the content itself. */
private class MaskLayout(context: Context) : FrameLayout(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFE1E1E1.toInt() }
    private val rect = Rect()
    private val rectF = RectF()
    private val radius = 4 * resources.displayMetrics.density

    override fun dispatchDraw(canvas: Canvas) {
        for (i in 0 until childCount) mask(canvas, getChildAt(i))
    }

    private fun mask(canvas: Canvas, view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is ViewGroup && view.childCount > 0) {
            for (i in 0 until view.childCount) mask(canvas, view.getChildAt(i))
            return
        }
        rect.set(0, 0, view.width, view.height)
        offsetDescendantRectToMyCoords(view, rect)
        rectF.set(rect)
        canvas.drawRoundRect(rectF, radius, radius, paint)
    }
}
