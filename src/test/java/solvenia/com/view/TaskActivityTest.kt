/*
 * Robolectric tests of TaskActivity against the task section of the loaded config. The screen
 * shows the task name and a list of steps, each with nested lists of videos and images, plus two
 * buttons: one opens the task url and one checks a typed answer. A right answer is saved to the
 * settings store and finishes the screen; a new screen then sets BaseActivity.userId from it. A
 * wrong answer leaves the screen open and shows a failure toast.
 */
package solvenia.com.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.inspector.WindowInspector
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JzvdStd
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import solvenia.com.view.MiscTestEnv.config
import solvenia.com.view.MiscTestEnv.freshStartup
import solvenia.com.view.MiscTestEnv.idleUntil
import unnamed.AppResourceIds.Id

@RunWith(RobolectricTestRunner::class)
class TaskActivityTest {

    @Before
    fun setUp() = freshStartup()

    private fun open(): TaskActivity {
        config()
        val activity = Robolectric.buildActivity(TaskActivity::class.java).setup().get()
        // Steps are built from the config after setup, so the test waits until the step list has
        // at least one child.
        idleUntil { activity.requireViewById<RecyclerView>(Id.recyclerview1).childCount > 0 }
        return activity
    }

    @Test
    fun showsStepsAndOpensTaskUrl() {
        val task = config().downtype.task
        val activity = open()
        assertEquals(task.name, activity.requireViewById<TextView>(Id.textview1).text.toString())
        val step = activity.requireViewById<RecyclerView>(Id.recyclerview1).getChildAt(0)
        val text = step.requireViewById<TextView>(Id.textview1)
        assertEquals(task.steps[0].content, text.text.toString())
        // The step's colour string is parsed here with Color.parseColor, and the text colour must
        // equal the result.
        assertEquals(Color.parseColor(task.steps[0].color), text.currentTextColor)
        // Inside a step, recyclerview2 holds its videos and recyclerview1 its images; the outer
        // list shares the id recyclerview1, so these lookups start from the step view.
        val video = step.requireViewById<RecyclerView>(Id.recyclerview2).getChildAt(0).requireViewById<JzvdStd>(Id.jz)
        assertEquals(task.steps[0].video[0].url, video.jzDataSource.currentUrl.toString())
        step.requireViewById<RecyclerView>(Id.recyclerview1).getChildAt(0).requireViewById<ImageView>(Id.imageview1).performClick()
        // Tapping an image must open a dialog, read from Robolectric's latest shown Dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        val view = activity.requireViewById<TextView>(Id.materialbutton1)
        val intent = Intent("").setData(Uri.parse(task.url))
        // Registers an activity that handles the url intent, so the click can resolve and start
        // it.
        shadowOf(activity.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser"; applicationInfo = ApplicationInfo() }
        })
        view.performClick()
        assertEquals(task.url, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun rightAnswerIsSavedAndPassesTheGateAfterRestart() {
        val answer = config().downtype.task.answer
        val activity = open()
        activity.requireViewById<EditText>(Id.pass).setText(answer)
        activity.requireViewById<TextView>(Id.materialbutton2).performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(answer, runBlocking { activity.settingsDataStore.taskAnswer.first() })

        // Clearing the static first makes the value seen after the new screen come only from the
        // saved answer.
        BaseActivity.userId = null
        Robolectric.buildActivity(TaskActivity::class.java).setup()
        idleUntil { BaseActivity.userId == answer }
        assertEquals(answer, BaseActivity.userId)
    }

    @Test
    fun wrongAnswerShowsFailureToast() {
        val activity = open()
        activity.requireViewById<EditText>(Id.pass).setText("wrong")
        activity.requireViewById<TextView>(Id.materialbutton2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        // A failure toast is a LinearLayout window whose first child is a LottieAnimationView, the
        // same shape WidgetsTest finds for ToastHelper's toasts.
        assertTrue(WindowInspector.getGlobalWindowViews().any { it is LinearLayout && it.getChildAt(0) is LottieAnimationView })
    }
}
