/*
 * Tests DownUtils against DownloadHost's server at base, one path per handleDownloadType code.
 * Code 3 downloads straight through Aria, 1 is gated by the stored task answer, 2 lists companion
 * apps not yet installed, and 0 shows a MessageDialog choosing web or in-app download.
 * startWebDownload is tested with several lists of parse hosts. DownloadHost.setUp runs before
 * each test, and waitFor polls a condition until it holds or its time runs out.
 */
package solvenia.com.utility

import android.content.pm.PackageInfo
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.inf.IEntity
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import solvenia.com.DownloadHost
import solvenia.com.DownloadHost.app
import solvenia.com.DownloadHost.base
import solvenia.com.DownloadHost.shown
import solvenia.com.DownloadHost.waitFor
import solvenia.com.StartApp.Companion.nextStarted
import solvenia.com.model.DownModel
import solvenia.com.view.AppActivity
import solvenia.com.view.DownActivity
import solvenia.com.view.TaskActivity
import unnamed.DataRepository
import unnamed.FileUtils

@RunWith(RobolectricTestRunner::class)
class DownUtilsTest {
    /**
     * lazy, so the activity is built only after setUp has run. JUnit makes a new test instance per
     * test, so each test gets its own activity.
     */
    private val activity by lazy { Robolectric.buildActivity(DownActivity::class.java).setup().get() }
    /**
     * A getter, so each use builds a new DownModel from the current base.
     */
    private val notes get() = DownModel("Notes.apk", "$base/img/icon.png", "$base/iNotes")

    @Before
    fun setUp() = DownloadHost.setUp()

    /**
     * single() throws unless exactly one Aria task has that file name.
     */
    private fun task(name: String) = Aria.download(this).totalTaskList.map { it as DownloadEntity }.single { it.fileName == name }

    @Test
    fun directDownloadLandsInStorage() {
        DownUtils.handleDownloadType(activity, 3, DownModel("Notes.apk", "$base/img/icon.png", "$base/files/notes.apk"))
        val file = File(FileUtils.getExternalStoragePath(), "Notes.apk")
        // 188 bytes is the size of the served notes.apk. The test waits for the full file, then
        // for Aria to mark the task complete.
        assertTrue(waitFor(10000) { file.length() == 188L })
        assertTrue(waitFor(3000) { task("Notes.apk").state == IEntity.STATE_COMPLETE })
        // The task's str field keeps the model's icon URL.
        assertEquals("$base/img/icon.png", task("Notes.apk").str)
    }

    @Test
    fun failedDownloadEndsInFailState() {
        // gone.apk is not served, so the task must end in STATE_FAIL and leave no file in storage.
        DownUtils.handleDownloadType(activity, 3, DownModel("Gone.apk", "", "$base/files/gone.apk"))
        assertTrue(waitFor(10000) { task("Gone.apk").state == IEntity.STATE_FAIL })
        assertTrue(!File(FileUtils.getExternalStoragePath(), "Gone.apk").exists())
    }

    @Test
    fun taskGateOpensTaskActivityUntilTheTaskIsDone() {
        runBlocking { activity.settingsDataStore.saveTaskAnswer("") }   // the stored answer outlives a test in this JVM
        // A condition that is always false makes this a fixed 1 s pause, letting the cleared
        // answer be stored before the gate reads it.
        waitFor(1000) { false }
        DownUtils.handleDownloadType(activity, 1, notes)
        // With no stored answer, code 1 opens TaskActivity.
        nextStarted(TaskActivity::class.java.name, 1000)
        // Stores the answer from the config, so the same call must now pass the gate and show the
        // MessageDialog.
        runBlocking { activity.settingsDataStore.saveTaskAnswer(DataRepository.getResponse()!!.downtype.task.answer) }
        waitFor(2000) { false }
        DownUtils.handleDownloadType(activity, 1, notes)
        shown<MessageDialog>()
    }

    @Test
    fun appCheckListsTheMissingAppAndOpensItsUrl() {
        DownUtils.handleDownloadType(activity, 2, notes)
        val menu = shown<BottomMenu>()
        // Only the one companion app from the config is missing, so the menu has exactly that
        // entry.
        assertEquals(listOf<CharSequence>("Companion"), menu.menuList)
        menu.onMenuItemClickListener.onClick(menu, "Companion", 0)
        // Tapping the entry opens the app's download URL from the config.
        assertEquals("$base/files/update.apk", shadowOf(app).nextStartedActivity.dataString)
        // Once the companion package is installed, code 2 shows the MessageDialog instead of the
        // menu.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.companion" })
        DownUtils.handleDownloadType(activity, 2, notes)
        shown<MessageDialog>()
    }

    @Test
    fun downloadDialogWebChoiceOpensTheParsedFileUrl() {
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()   // it holds the parse-API bases
        DownUtils.handleDownloadType(activity, 0, notes)
        val dialog = shown<MessageDialog>()
        // The cancel button is the web choice, and the button view is passed as null. Parsing then
        // runs in the background, hence the wait that follows.
        dialog.cancelButtonClickListener.onClick(dialog, null)
        assertTrue(waitFor(5000) { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals("$base/files/notes.apk", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun parseApiFailureOpensNothingAndClosesTheWaitDialog() {
        val parsing = DataRepository.getResponse()!!.lanzou.parsing
        // no parse host; a parse host that answers 404; the parse API's "file not found"
        for (hosts in listOf(emptyList(), listOf("$base/nohost?url="), parsing)) {
            AppActivity.parsingHosts = hosts
            DownUtils.startWebDownload(activity, DownModel("Gone.apk", "", "$base/iGone"))
            assertTrue(waitFor(3000) { BaseDialog.getRunningDialogList().none { it is WaitDialog && it.isShow } })
        }
        // None of the three failure cases may open a URL.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun inAppChoiceStopsAtThePermissionRequest() {
        DownUtils.handleDownloadType(activity, 0, notes)
        val dialog = shown<MessageDialog>()
        // The OK button is the in-app choice.
        dialog.okButtonClickListener.onClick(dialog, null)
        // the two permissions it asks for are hidden strings, which no system grants: it sends the user to settings
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
