package unnamed

import android.graphics.drawable.PaintDrawable

/** A filled rectangle with rounded corners (the cascade menu's background). */
class RoundedRectDrawable(color: Int, radius: Float) : PaintDrawable(color) {
    init {
        setCornerRadius(radius)
    }
}
