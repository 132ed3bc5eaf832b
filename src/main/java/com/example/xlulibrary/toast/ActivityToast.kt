/*
 * Holds the view, position, gravity, animation, duration and listener of one overlay toast, and
 * hands showing and hiding to a lazily built WindowsMangerToast, which reads these values back
 * through the getters. Styling setters act on the view at once and do nothing while no view is
 * set, so setView comes first. Position, gravity and animation are only read when the window
 * params are built, so they must be set before show.
 */
package com.example.xlulibrary.toast

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.example.xlulibrary.Location
import unnamed.AppState
import unnamed.OverlayView
import unnamed.ToastCallback
import unnamed.ViewFinder

// custom toast class for android
class ActivityToast : OverlayView {

    private var view: View? = null
    private var posX = 0
    private var posY = 0
    private var gravity = 0
    private var cancelable: Boolean = false

    // set default duration
    private var duration: Long = 2500L

    private var listener: ToastCallback? = null
    private var textView: TextView? = null
    private var animationRes: Int? = null
    private val label: String? = AppState.label
    /**
     * Built on the first show or cancel, and its constructor reads gravity, animation and x/y
     * right away. Later changes to those take effect only after a dismiss has cleared the params.
     */
    private val toast: WindowsMangerToast by lazy { WindowsMangerToast(this) }

    override fun getBackground(): Drawable? {
        return view?.background
    }

    /**
     * After this, getView returns null, so the window manager skips both adding and dismissing
     * this toast.
     */
    override fun clear() {
        view = null
        textView = null
    }

    /**
     * WindowsMangerToast uses getX, getY and getGravity for the window position.
     * These are filled by setX, setY and setLocation.
     */
    override fun getX() = posX
    override fun getAnimStyle(): Int? = animationRes
    override fun getY() = posY
    override fun getGravity() = gravity


    /**
     * Returns the AppState label read when this toast was built, not text given to setText, which
     * only goes to the found text view.
     */
    override fun getText(): String? {
        return label
    }

    override fun getListener(): ToastCallback? = listener

    override fun getView(): View? {
        return view
    }

    override fun getDuration(): Long {
        return duration
    }

    /**
     * Posts a hide only while the toast is showing; otherwise nothing happens.
     */
    override fun cancel() {
        toast.onTimeout()
    }

    override fun setText(text: String) {
        textView?.text = text
    }

    override fun setBackgroundRes(resId: Int?) {
        if (resId == null) {
            return
        }
        view?.background = AppCompatResources.getDrawable(AppState.application, resId)
    }

    override fun setStyleRes(styleRes: Int?) {
        styleRes ?: return
        textView?.setTextAppearance(styleRes)
    }

    override fun show() {
       toast.show()
    }

    /**
     * Used in milliseconds as the Timer delay, so the default 2500 hides the toast about 2.5 s
     * after it is added.
     */
    override fun setDuration(duration: Long) {
        this.duration = duration
    }

    override fun setView(view: View?) {
        this.view = view
        // The text view is found once here, so setText and setStyleRes have an effect only after a
        // view is set.
        this.textView = if (view != null) ViewFinder.finder.findTextView(view) else null
    }

    override fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    override fun setIconWithPadding(
        resId: Int?,
        start: Int,
        top: Int,
        end: Int,
        bottom: Int
    ) {

        // Returns without change when no image view is found. A null resId hides the icon; any
        // other shows it with that drawable and the given padding.
        val foundChild = ViewFinder.finder.findImageView(view) ?: return

        if (resId == null) {
            foundChild.visibility = View.GONE
            return
        }

        foundChild.visibility = View.VISIBLE
        foundChild.setImageDrawable(
            AppCompatResources.getDrawable(AppState.application, resId)
        )
        foundChild.setPadding(start, top, end, bottom)
    }

    override fun setDrawable(drawable: Drawable?) {
        drawable ?: return
        this.view?.background = drawable
    }

    override fun setY(y: Int) {
        this.posY = y
    }

    override fun setAlpha(alpha: Float) {
        view?.alpha = alpha
    }

    override fun setAnimStyle(animStyle: Int?) {
        this.animationRes = animStyle
    }

    override fun setLocation(location: Location) {
        gravity = ViewFinder.finder.findGravity(location)
    }

    override fun setX(x: Int) {
        this.posX = x
    }

    override fun setListener(listener: ToastCallback?) {
        this.listener = listener
    }

    /**
     * Reports the flag from setCancelable.
     */
    override fun isCancelable() = cancelable

}
