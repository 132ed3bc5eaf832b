package unnamed

import android.content.Context

/** Screen metrics App reads once at start. */
object ScreenMetrics {
    var density = 0f
    var densityDpi = 0
    var screenWidth = 0
    var screenHeight = 0
    var screenWidthDp = 0
    var screenHeightDp = 0

    fun convertToDp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()
}
