// Stand-in for Switcher's SwitcherX (library not served): an on/off switch drawn as a track with a knob.
// A click toggles it and tells the listener; setChecked from code changes the state without telling it.
package com.bitvale.switcher

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class SwitcherX @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var checked = false
    val isChecked: Boolean get() = checked

    private var listener: ((Boolean) -> Unit)? = null
    private var knobPosition = 0f // 0 = off (left), 1 = on (right)
    private var animator: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val track = RectF()

    init {
        isClickable = true
        setOnClickListener {
            setChecked(!isChecked)
            listener?.invoke(isChecked)
        }
    }

    @JvmOverloads
    fun setChecked(checked: Boolean, withAnimation: Boolean = true) {
        if (checked == this.checked) return
        this.checked = checked
        animator?.cancel()
        val target = if (checked) 1f else 0f
        if (withAnimation && isAttachedToWindow) {
            animator = ValueAnimator.ofFloat(knobPosition, target).apply {
                duration = 200
                addUpdateListener { knobPosition = it.animatedValue as Float; invalidate() }
                start()
            }
        } else {
            knobPosition = target
            invalidate()
        }
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((52 * d).toInt(), widthMeasureSpec),
            resolveSize((32 * d).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        val w = width.toFloat()
        val r = h / 2
        track.set(0f, 0f, w, h)
        paint.color = blend(OFF_COLOR, ON_COLOR, knobPosition)
        canvas.drawRoundRect(track, r, r, paint)
        paint.color = Color.WHITE
        val inset = h * 0.1f
        val cx = r + (w - 2 * r) * knobPosition
        canvas.drawCircle(cx, r, r - inset, paint)
    }

    private fun blend(from: Int, to: Int, t: Float): Int = Color.rgb(
        (Color.red(from) + (Color.red(to) - Color.red(from)) * t).toInt(),
        (Color.green(from) + (Color.green(to) - Color.green(from)) * t).toInt(),
        (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t).toInt()
    )
}

private const val OFF_COLOR = 0xFFBDBDBD.toInt()
private const val ON_COLOR = 0xFF48EA8B.toInt()
