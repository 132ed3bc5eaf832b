package solvenia.com

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import solvenia.com.view.LaunchActivity
import solvenia.com.view.MainActivity

/**
 * The start command (README): the host's part of a phone. Robolectric creates App; this starts the launcher activity
 * with its launcher intent, runs the main looper until the app starts MainActivity, starts that, and prints what
 * each screen shows and writes a screenshot of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, launcher).setup().get()
        run(1500)
        show("launch", launch)
        val main = nextStarted(MainActivity::class.java.name, 15000)
        val screen = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        run(4000)
        show("main", screen)
    }

    companion object {
        /** Runs the main looper for ms of app time, letting background work (network, downloads) land. */
        fun run(ms: Long) {
            var left = ms
            while (left > 0) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                Thread.sleep(20)
                left -= 100
            }
        }

        /** The next activity the app started whose class is className, running the looper until it comes. */
        fun nextStarted(className: String, ms: Long): Intent {
            val shadow = shadowOf(RuntimeEnvironment.getApplication())
            var left = ms
            while (left > 0) {
                val intent = shadow.nextStartedActivity
                if (intent == null) {
                    run(100)
                    left -= 100
                } else if (intent.component?.className == className) {
                    return intent
                }
            }
            throw AssertionError("$className was not started")
        }

        fun visibleText(view: View, out: MutableList<String> = mutableListOf()): List<String> {
            if (!view.isShown) return out
            if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) visibleText(view.getChildAt(i), out)
            return out
        }

        fun show(name: String, activity: android.app.Activity) {
            val root = activity.window.decorView
            println("== $name (${activity.javaClass.simpleName}) shows:")
            visibleText(root).forEach { println("   $it") }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screen-$name.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   screenshot: ${file.path}")
        }
    }
}
