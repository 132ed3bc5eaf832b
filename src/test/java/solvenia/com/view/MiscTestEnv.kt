package solvenia.com.view

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solvenia.com.App
import solvenia.com.model.DataResponse
import solvenia.com.utility.DownUtils
import solvenia.com.utility.JumpUtils

/** Shared steps of the screen tests: waiting for what the app loads from the stand-in server. */
object MiscTestEnv {

    /** Runs the main looper until done() holds (network answers come on other threads). */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The config the app loaded from the stand-in server at its start. */
    fun config(): DataResponse {
        val data = (RuntimeEnvironment.getApplication() as App).getDataViewModel().data
        idleUntil { data.value != null }
        return data.value!!
    }

    /**
     * Robolectric makes a new App for each test, but JVM-wide singletons keep the first one: androidx.startup's
     * AppInitializer remembers ToastInit, and the context lazies of JumpUtils and DownUtils hold the first App (whose
     * startActivity no later test sees). Point them at this test's App, as a fresh process would have them.
     */
    fun freshStartup() {
        val app = RuntimeEnvironment.getApplication()
        androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        unnamed.AppInitializer.registerComponents(app)
        for ((owner, name) in listOf(JumpUtils to "context\$delegate", DownUtils to "context\$delegate")) {
            val lazy = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, app)
        }
    }
}
