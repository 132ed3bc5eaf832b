/*
 * Robolectric tests of app startup on the shared App instance. They cover LaunchActivity's
 * countdown into MainActivity, the blocking dialog for the config's fix flag, the permissions
 * screen, the crash handler's log and broadcast, and restarting LogcatRelay. As in the other
 * tests, background work only moves when StartApp.run or nextStarted pumps the main looper.
 */
package solvenia.com

import android.Manifest
import android.view.View
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solvenia.com.StartApp.Companion.nextStarted
import solvenia.com.StartApp.Companion.run
import solvenia.com.view.LaunchActivity
import solvenia.com.view.MainActivity
import solvenia.com.view.PermissionsActivity
import standin.NetworkRedirect
import standin.StandInServer
import unnamed.AppResourceIds

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The cast throws ClassCastException if Robolectric's application is not App.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun launchCountsDownToMainActivityOnTheServedConfig() {
        // After 1.5 s of looper time the data view model must already hold the served config, and
        // the skip view must be visible.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        run(1500)
        assertNotNull(app.getDataViewModel().data.value)
        val skip = launch.findViewById<android.widget.TextView>(AppResourceIds.Id.textview)!!
        assertEquals(View.VISIBLE, skip.visibility)
        // The countdown must start MainActivity within 8 s and finish the launch screen itself.
        nextStarted(MainActivity::class.java.name, 8000)
        assertTrue(launch.isFinishing)
    }

    @Test
    fun fixConfigShowsTheDialogAndNoCountdown() {
        val served = System.getProperty(NetworkRedirect.TARGET)
        // A second server whose config has fix set to true. loadData runs again so the view model
        // reads this config rather than the one it already holds.
        val fixServer = StandInServer().start()
        try {
            fixServer.editConfig { it.replace("\"fix\": false", "\"fix\": true") }
            NetworkRedirect.install(fixServer)
            app.getDataViewModel().loadData()
            val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
            run(7000)
            assertTrue(app.getDataViewModel().data.value!!.visible.fix)
            assertTrue(BaseDialog.getRunningDialogList().any { it is MessageDialog && it.isShow })
            // While the fix dialog shows, the launch screen stays open and no countdown finishes
            // it.
            assertFalse(launch.isFinishing)
        } finally {
            NetworkRedirect.install(served)
            fixServer.stop()
        }
    }

    @Test
    fun permissionsScreenOpensAtStartAndClosesOnceGranted() {
        // The app opens PermissionsActivity on its own at start, so it is taken from the
        // started-activity queue rather than built directly.
        val intent = nextStarted(PermissionsActivity::class.java.name, 1000)
        val screen = Robolectric.buildActivity(PermissionsActivity::class.java, intent).setup().get()
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.POST_NOTIFICATIONS
        )
        // With every permission granted, the file button leaves the screen open, and only the
        // notice button closes it.
        screen.findViewById<View>(AppResourceIds.Id.file)!!.performClick()
        assertFalse(screen.isFinishing)
        screen.findViewById<View>(AppResourceIds.Id.notice)!!.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun crashHandlerWritesTheCrashLogAndBroadcastsItBeforeTheProcessEnds() {
        // The test expects handleCrash to end by throwing SecurityException rather than returning,
        // and it checks the side effects written before that.
        val ended = runCatching { App.handleCrash(null, Thread.currentThread(), IllegalStateException("boom")) }
        assertTrue(ended.exceptionOrNull() is SecurityException)
        val log = java.io.File(unnamed.FileUtils.getExternalStoragePath(), "crash.log").readText()
        assertTrue(log.contains("IllegalStateException: boom"))
        // The log and package extras are keyed by hidden strings, so they share one key and the package name stays.
        assertTrue(shadowOf(app).broadcastIntents.any { it.getStringExtra("") == app.packageName && it.`package` == app.packageName })
    }

    @Test
    fun logRelayStartsAgainAfterItIsStopped() {
        // The list is read again inside each wait below, and the waits rely on it growing as new
        // broadcasts arrive.
        val sent = shadowOf(app).broadcastIntents
        val before = sent.size
        LogcatRelay.startReader()
        // its shell commands are hidden (""), so each start fails at once and broadcasts the failure
        assertTrue(DownloadHost.waitFor(3000) { sent.size == before + 1 })
        // Stopping and starting again must add two more broadcasts, for a total of before + 3.
        LogcatRelay.stopReader()
        LogcatRelay.startReader()
        assertTrue(DownloadHost.waitFor(3000) { sent.size == before + 3 })
    }
}
