package solvenia.com.view

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solvenia.com.App
import solvenia.com.model.DataResponse

/** Shared steps of the task, share, browser and toast tests. */
object MiscTestEnv {

    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The config the app loaded from the stand-in server at its start. */
    fun config(): DataResponse {
        val data = (RuntimeEnvironment.getApplication() as App).getDataViewModel().data
        idleUntil { data.value != null }
        return data.value!!
    }

    /**
     * Robolectric makes a new App for each test, but androidx.startup's AppInitializer is a JVM-wide singleton that
     * remembers ToastInit from the first App; forget it and run App's registration again, as a fresh process would.
     */
    fun freshStartup() {
        androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        unnamed.AppInitializer.registerComponents(RuntimeEnvironment.getApplication())
    }
}
