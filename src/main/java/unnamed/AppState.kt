/*
 * Keeps process-wide UI state: the application, a weak link to the activity most recently created
 * or resumed, and the toasts now shown. The lifecycle callbacks must be registered before
 * currentActivity is ever set. setApplication must run before application is read, or the lateinit
 * throws.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** The application, the activity in front (the toasts' window) and the toasts on screen. */
object AppState {

    private lateinit var app: Application
    /**
     * The reference is weak, so a finished activity is not held; currentActivity can become null
     * once that activity is collected.
     */
    private var current: WeakReference<Activity>? = null
    private val toasts = mutableListOf<OverlayView>()

    val application: Application
        get() = app

    val currentActivity: Activity?
        get() = current?.get()

    val label: String?
        get() = currentActivity?.title?.toString()

    fun setApplication(application: Application) {
        app = application
    }

    fun registerToast(toast: OverlayView) {
        toasts.add(toast)
    }

    fun unregisterToast(toast: OverlayView) {
        toasts.remove(toast)
    }

    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            current = WeakReference(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            current = WeakReference(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (currentActivity === activity) {
                // A copy is iterated, so a cancel that unregisters its toast does not change the
                // list being walked.
                toasts.toList().forEach { it.cancel() }
                current = null
            }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
