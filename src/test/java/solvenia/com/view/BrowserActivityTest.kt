/*
 * Tests BrowserActivity opened on the share jump URL from the config. They cover the page load,
 * the four menu actions, and the download listener's confirm-then-download flow through Aria.
 * setUp resets startup state with freshStartup before reading the config, so url always comes from
 * a freshly loaded config.
 */
package solvenia.com.view

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import solvenia.com.view.MiscTestEnv.config
import solvenia.com.view.MiscTestEnv.freshStartup
import solvenia.com.view.MiscTestEnv.idleUntil

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {

    private lateinit var url: String

    @Before
    fun setUp() {
        freshStartup()
        url = config().downtype.share.jump.value
    }

    /**
     * The URL is passed as the intent's only extra.
     */
    private fun open() = Robolectric.buildActivity(BrowserActivity::class.java, Intent().putExtra("", url)).setup().get()

    /**
     * A depth-first search that returns the first WebView found under view, or null.
     */
    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun loadsPageAndMenuActs() {
        val activity = open()
        val web = webView(activity.window.decorView)!!
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // Menu ids 0 to 3 in turn: reload, copy the URL to the clipboard, open it in a VIEW
        // intent, and close the screen.
        activity.onOptionsItemSelected(RoboMenuItem(0))
        assertEquals(1, shadowOf(web).reloadInvocations)
        activity.onOptionsItemSelected(RoboMenuItem(1))
        assertEquals(url, activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        activity.onOptionsItemSelected(RoboMenuItem(2))
        assertEquals(url, shadowOf(activity).nextStartedActivity.dataString)
        activity.onOptionsItemSelected(RoboMenuItem(3))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun downloadLinkAsksThenDownloads() {
        val activity = open()
        // A phone grants INTERNET at install and storage once the user agrees (the app asks at its start); Aria needs both.
        shadowOf(activity.application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Built from the same host as the page, so the download reaches the server that serves
        // notes.apk.
        val file = url.substringBefore("/pages/") + "/files/notes.apk"
        // Calls the WebView's download callback directly, with a content length of 0.
        shadowOf(webView(activity.window.decorView)!!).downloadListener
            .onDownloadStart(file, "", "attachment; filename=notes.apk", "application/vnd.android.package-archive", 0)
        // The confirm dialog appears asynchronously, and its message must name the file.
        idleUntil { BaseDialog.getRunningDialogList().isNotEmpty() }
        val dialog = BaseDialog.getRunningDialogList().last() as MessageDialog
        assertTrue(dialog.message.toString().contains("notes.apk"))
        // DialogX creates dialogImpl after the dialog is listed as running, so the positive button
        // can only be clicked once it exists.
        idleUntil { dialog.dialogImpl != null }
        dialog.dialogImpl.btnSelectPositive.performClick()
        // Runs the click's queued work so the Aria task exists before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(com.arialyy.aria.core.Aria.download(activity).taskExists(file))
    }
}
