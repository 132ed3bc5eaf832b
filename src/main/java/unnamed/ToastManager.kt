/*
 * Keeps toast defaults in the object and turns them into toast windows in two steps. create copies
 * the current defaults into a Request, with per-call overrides for width ratio, animation,
 * location and icon. Request.show then builds the view and hands it to an ActivityToast. Offsets
 * and duration always come from the defaults, and setDefaults only affects Requests created after
 * it runs.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.example.xlulibrary.Location
import com.example.xlulibrary.toast.ActivityToast

/** Builds the app's toasts: a Lottie icon and a text, shown as an ActivityToast window. */
object ToastManager {

    private var offsetX = 0
    private var offsetY = 0
    private var duration = 2500L
    private var location = Location.TOP
    private var maxWidthRatio = 1f
    /**
     * Null until setDefaults runs; until then, create passes null on unless the caller gives a
     * style.
     */
    private var animStyle: Int? = null

    fun setDefaults(offsetX: Int, offsetY: Int, duration: Long, location: Location, maxWidthRatio: Float, animStyle: Int) {
        this.offsetX = offsetX
        this.offsetY = offsetY
        this.duration = duration
        this.location = location
        this.maxWidthRatio = maxWidthRatio
        this.animStyle = animStyle
    }

    fun create(
        maxWidthRatio: Float = this.maxWidthRatio,
        animStyle: Int? = this.animStyle,
        location: Location = this.location,
        lottieRes: Int? = null
    ) = Request(maxWidthRatio, animStyle, location, lottieRes, offsetX, offsetY, duration)

    class Request(
        private val maxWidthRatio: Float,
        private val animStyle: Int?,
        private val location: Location,
        private val lottieRes: Int?,
        private val offsetX: Int,
        private val offsetY: Int,
        private val duration: Long
    ) {
        fun show(message: String) {
            // Falls back to the application context when no activity is current.
            val context = AppState.currentActivity ?: AppState.application
            val dp = context.resources.displayMetrics.density
            val icon = LottieAnimationView(context)
            // Without lottieRes the icon view is still added, which leaves an empty 28 dp slot
            // before the text.
            lottieRes?.let {
                icon.setAnimation(it)
                icon.playAnimation()
            }
            val text = TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(Color.BLACK)
                // A ratio of the screen width; at 1080 px and a ratio of 0.8, the text is capped
                // at 864 px.
                maxWidth = (context.resources.displayMetrics.widthPixels * maxWidthRatio).toInt()
            }
            val view = LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                // Dp values are scaled to pixels; at density 2.75 the left padding is 33 px.
                setPadding((12 * dp).toInt(), (8 * dp).toInt(), (16 * dp).toInt(), (8 * dp).toInt())
                background = GradientDrawable().apply {
                    setColor(Color.WHITE)
                    cornerRadius = 24 * dp
                }
                addView(icon, LinearLayout.LayoutParams((28 * dp).toInt(), (28 * dp).toInt()))
                addView(text)
            }
            ActivityToast().apply {
                setView(view)
                setText(message)
                setX(offsetX)
                setY(offsetY)
                setLocation(location)
                // Qualified so that the Request's value is read, not a member of the same name on
                // the ActivityToast receiver.
                setAnimStyle(this@Request.animStyle)
                setDuration(duration)
                show()
            }
        }
    }
}
