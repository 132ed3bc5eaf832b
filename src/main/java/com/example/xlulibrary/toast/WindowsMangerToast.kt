/*
 * Puts an OverlayView's view on screen as its own window through the current activity's
 * WindowManager, and takes it down after the view's duration. show and onTimeout only post
 * runnables to a main-looper Handler, so adding, removing and the shared state (showing, timer,
 * layoutParams) all change on the main thread. Adding the view starts a Timer whose TimeoutTask
 * calls onTimeout. The dismiss that follows removes the view, calls onDismiss, cancels the timer
 * and drops the params, so the next show rebuilds them.
 */
package com.example.xlulibrary.toast

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import android.view.inspector.WindowInspector
import unnamed.AppState
import unnamed.OverlayView
import java.lang.ref.WeakReference
import java.util.Timer

//window manager for toast

class WindowsMangerToast(private val xToast: OverlayView) {

    /**
     * Made when the toast is added to the window and cancelled by dismiss, so a later show makes a new one.
     */
    private var timer: Timer? = null

    private var layoutParams: LayoutParams? = null

    /**
     * Resolved once, from whichever activity is current at first use. If there was none, or it has
     * been collected, get() returns null and add and remove are skipped without error.
     */
    private val windowManagerRef: WeakReference<WindowManager> by lazy {
        WeakReference<WindowManager>(AppState.currentActivity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)
    }

    /**
     * Called from the Timer's thread and from cancel; the hide itself runs on the main thread.
     */
    fun onTimeout() {
        if (showing) {
            handler.post(hideRunnable)
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    private fun initLayoutParams() {
        layoutParams = LayoutParams().apply {
            height = LayoutParams.WRAP_CONTENT
            width = LayoutParams.WRAP_CONTENT
            gravity = xToast.getGravity()
            format = PixelFormat.TRANSLUCENT
            // Touches and focus pass through to the windows beneath, and the screen stays on while
            // the toast is shown.
            flags = LayoutParams.FLAG_KEEP_SCREEN_ON or
                    LayoutParams.FLAG_NOT_TOUCHABLE or
                    LayoutParams.FLAG_NOT_FOCUSABLE

            xToast.getAnimStyle()?.let {
                windowAnimations = it
            }
            // offset by coordinates
            x = xToast.getX()
            y = xToast.getY()
        }
    }

    /**
     * The params are computed here, from the values xToast holds at construction, and again when a
     * dismissed toast is shown anew.
     */
    init {
        initLayoutParams()
        AppState.registerToast(xToast)
    }

    companion object {
        private fun addToWindow(toast: WindowsMangerToast) {

            val view = toast.xToast.getView() ?: return

            // Detaches the view first if a window already holds it, since WindowManager rejects
            // adding a view twice. Q and later check the global window list; older versions use
            // the view's own flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (WindowInspector.getGlobalWindowViews().contains(view)) {
                    toast.windowManagerRef.get()?.removeViewImmediate(view)
                }
            } else {
                if (view.isAttachedToWindow) {
                    toast.windowManagerRef.get()?.removeViewImmediate(view)
                }
            }

            // Null only after a dismiss, so a reshown toast picks up its current position, gravity
            // and animation and is registered again.
            if (toast.layoutParams == null) {
                toast.initLayoutParams()
                AppState.registerToast(toast.xToast)
            }
            toast.windowManagerRef.get()?.addView(view, toast.layoutParams)
            // Each showing gets a new Timer; with the 2500 ms default the task fires 2.5 s after
            // the add.
            toast.timer = Timer().apply { schedule(TimeoutTask(toast), toast.xToast.getDuration()) }
            toast.showing = true
        }

        private fun dismiss(toast: WindowsMangerToast) {
            val view = toast.xToast.getView()
            if (view != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (WindowInspector.getGlobalWindowViews().contains(view)) {
                        toast.windowManagerRef.get()?.removeViewImmediate(view)
                    }
                } else {
                    if (view.isAttachedToWindow) {
                        toast.windowManagerRef.get()?.removeViewImmediate(view)
                    }
                }

                toast.xToast.getListener()?.onDismiss()
                toast.showing = false
                toast.timer?.cancel()
                toast.layoutParams = null
                AppState.unregisterToast(toast.xToast)
            }
        }
    }

    private val showRunnable = Runnable { addToWindow(this) }
    private val hideRunnable = Runnable { dismiss(this) }

    private var showing = false

    /**
     * showing is set only when showRunnable runs, so it is still false between posting and adding.
     */
    fun show() {
        if (!showing) {
            handler.post(showRunnable)
        }
    }

}
