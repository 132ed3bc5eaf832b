package solvenia.com.view

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solvenia.com.App
import solvenia.com.model.DataResponse

/** Waiting for what the app loads from the stand-in server (started for the run by the surefire listener). */
object AppScreens {
    /** Runs the main looper until done() holds (network answers come on other threads). */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The config App.onCreate asked for, once it has come. */
    fun config(): DataResponse {
        val data = (RuntimeEnvironment.getApplication() as App).getDataViewModel().data
        idleUntil { data.value != null }
        return data.value!!
    }
}
