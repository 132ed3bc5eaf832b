/*
 * Robolectric tests of the app's view pieces on a plain Activity. They cover ToastHelper's four
 * toast kinds, shown as window views through ActivityToast, the ToothyProgress in the launch
 * layout, and the progress button in the download row. Toasts are found by scanning every global
 * window view for a LinearLayout, which lets the tests count them and wait for them to leave.
 * setUp resets the startup singletons before building the activity.
 */
package solvenia.com.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import android.view.inspector.WindowInspector
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.example.xlulibrary.toast.ActivityToast
import com.tornelin.widget.ToothyProgress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import solvenia.com.databinding.ActivityLaunchBinding
import solvenia.com.databinding.ItemDownBinding
import solvenia.com.utility.ToastHelper
import solvenia.com.view.MiscTestEnv.freshStartup
import solvenia.com.view.MiscTestEnv.idleUntil

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // Must run before any ToastHelper call, so toasts go through the startup state of this
        // test's App.
        freshStartup()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Every LinearLayout among the global window views counts as a toast.
     */
    private fun toasts() = WindowInspector.getGlobalWindowViews().filterIsInstance<LinearLayout>()

    @Test
    fun toastsShowAtTheTopWithLottieIconThenGo() {
        listOf(ToastHelper::showInfo, ToastHelper::showSuccess, ToastHelper::showFailure, ToastHelper::showError)
            .forEachIndexed { i, show -> show("message $i") }
        shadowOf(Looper.getMainLooper()).idle()
        // Each call adds its own window, so four calls give four toasts at once.
        assertEquals(4, toasts().size)
        val toast = toasts()[0]
        assertEquals("message 0", (toast.getChildAt(1) as TextView).text.toString())
        val params = toast.layoutParams as WindowManager.LayoutParams
        assertEquals(Gravity.TOP or Gravity.CENTER_HORIZONTAL, params.gravity)
        assertEquals(unnamed.R.style.ToastAnim_MIUI, params.windowAnimations)
        val icon = toast.getChildAt(0) as LottieAnimationView
        idleUntil { icon.composition != null }
        assertTrue(icon.composition != null)
        // The test sleeps in real time instead of advancing the looper clock, then idles the
        // looper so each toast's removal takes effect.
        Thread.sleep(2600)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(toasts().isEmpty())
    }

    @Test
    fun toastShowsAgainAfterItsTimeoutAndStaysAwayWithNoActivity() {
        // A 100 ms duration lets the toast come and go within idleUntil's loop.
        val toast = ActivityToast().apply { setView(LinearLayout(activity)); setDuration(100) }
        toast.show()
        idleUntil { toasts().isNotEmpty() }
        idleUntil { toasts().isEmpty() }
        assertTrue(toasts().isEmpty())
        toast.show()
        shadowOf(Looper.getMainLooper()).idle()
        // The same ActivityToast shows again after timing out.
        assertEquals(1, toasts().size)
        Robolectric.buildActivity(Activity::class.java).setup().destroy()   // the screen in front closes, with its toasts
        ToastHelper.showInfo("after close")
        shadowOf(Looper.getMainLooper()).idle()
        // With the front screen destroyed, a new toast adds no window.
        assertTrue(toasts().isEmpty())
    }

    @Test
    fun toothyProgressAnimatesOnlyWhenIndeterminate() {
        val binding = ActivityLaunchBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val progress = binding.toothyProgress
        progress.type = ToothyProgress.Type.INDETERMINATE
        // Advancing the looper clock by 500 ms drives the indeterminate animation, so progress
        // must have moved from 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val moved = progress.progress
        assertNotEquals(0f, moved)
        progress.type = ToothyProgress.Type.DETERMINATE
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // After the switch to DETERMINATE, progress stays where the animation left it.
        assertEquals(moved, progress.progress)
    }

    @Test
    fun actionButtonRevealsThenCallsListener() {
        val binding = ItemDownBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val button = binding.bt
        shadowOf(Looper.getMainLooper()).idle()
        var ended = false
        button.animateProgress(5000, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                ended = true
            }
        })
        // The listener must not have run yet, only once the animation ends, which 2 s of looper
        // time must cover.
        assertFalse(ended)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(ended)
    }
}
