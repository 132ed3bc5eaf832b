/*
 * Robolectric tests of the download screen, DownActivity, fed by files served from DownloadHost's
 * base address. setUp queues two apk downloads through DownUtils and blocks until both files are
 * complete on disk. Each test then opens a fresh activity whose list shows those Aria tasks. The
 * tests cover list order and opening a file, deleting one task from its row menu, zipping and
 * sharing a file, the zip helper failing on an unreadable entry, and removing all tasks from the
 * toolbar.
 */
package solvenia.com.view

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.arialyy.aria.core.Aria
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopMenu
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import solvenia.com.App
import solvenia.com.DownloadHost
import solvenia.com.DownloadHost.base
import solvenia.com.DownloadHost.shown
import solvenia.com.DownloadHost.waitFor
import solvenia.com.model.DownModel
import solvenia.com.utility.DownUtils
import unnamed.AppResourceIds
import unnamed.FileUtils

@RunWith(RobolectricTestRunner::class)
class DownActivityTest {
    // The hidden prefix of the download path reads "", so a download lands at storage root + name: names that carry
    // the download folder put the files where the download manager looks for finished ones.
    private val folder = FileUtils.getExternalStoragePath() + "/白鸽/下载管理/"

    @Before
    fun setUp() {
        DownloadHost.setUp()
        File(folder).mkdirs()   // made by the app's first in-app download (DownUtils), which the hidden permission names stop here
        val starter = Robolectric.buildActivity(DownActivity::class.java).setup().get()
        for (name in listOf("notes", "music")) {
            // The first DownModel field names the target below the storage root, so each apk lands
            // in folder; the other two are addresses under base.
            DownUtils.handleDownloadType(starter, 3, DownModel("白鸽/下载管理/$name.apk", "$base/img/icon.png", "$base/files/$name.apk"))
        }
        // The check passes only when each file has all of its 188 bytes, so a download that has
        // merely started does not count; 10 s bounds the wait.
        assertTrue(waitFor(10000) { File(folder, "notes.apk").length() == 188L && File(folder, "music.apk").length() == 188L })
        // A condition that never holds makes waitFor a plain one-second pause before any test
        // opens the screen.
        waitFor(1000) { false }
    }

    private fun open(): Pair<DownActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(DownActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(AppResourceIds.Id.recyclerview1)
        // Measuring and laying out at 1080x1920 makes the RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition returns holders instead of null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return activity to list
    }

    private fun rowName(list: RecyclerView, i: Int) =
        list.findViewHolderForAdapterPosition(i)!!.itemView.requireViewById<TextView>(AppResourceIds.Id.name).text.toString()

    @Test
    fun listsFinishedDownloadsNewestFirstAndOpensOne() {
        val (activity, list) = open()
        assertEquals(2, list.adapter!!.itemCount)
        // The adapter keeps the queue order, notes then music. With reverseLayout, checked next,
        // position 0 is drawn at the bottom, so the later download shows on top.
        assertEquals(listOf("notes.apk", "music.apk"), listOf(rowName(list, 0), rowName(list, 1)))
        assertTrue((list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).reverseLayout)
        assertTrue(waitFor(1000) { (activity.application as App).getDownloadService() != null })   // bound on open
        list.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<android.view.View>(AppResourceIds.Id.bt).performClick()
        // Position 1 is music.apk, so the data of the started intent must point at that file.
        assertTrue(shadowOf(activity).nextStartedActivity.data.toString().endsWith("/music.apk"))
    }

    @Test
    fun rowMenuDeletesTheTaskWithItsFile() {
        val (_, list) = open()
        list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<android.view.View>(AppResourceIds.Id.more).performClick()
        val menu = shown<PopMenu>()
        // The listener is called directly with the item text and its index, with no view tap.
        menu.onMenuItemClickListener.onClick(menu, "删除", 0)
        // Aria removes the file and the task record on its own thread, in no fixed order
        assertTrue(waitFor(3000) { !File(folder, "notes.apk").exists() && Aria.download(this).totalTaskList.size == 1 })
        // The adapter drops the row at once, leaving only music.apk.
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun rowMenuZipsAndSharesTheFile() {
        val (activity, list) = open()
        list.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<android.view.View>(AppResourceIds.Id.more).performClick()
        val menu = shown<PopMenu>()
        menu.onMenuItemClickListener.onClick(menu, "分享", 1)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        // Sharing first packs the file into a .zip in the storage root, then starts the chooser.
        assertTrue(File(FileUtils.getExternalStoragePath()).list()!!.any { it.endsWith(".zip") })
    }

    @Test
    fun zipOfAFolderFailsWhenAFileInItCannotBeRead() {
        val dir = File(folder, "set").apply { mkdirs() }
        File(dir, "notes.txt").writeText("notes")
        // A symbolic link to a file that does not exist makes gone.txt unreadable while notes.txt
        // reads fine, so zipFiles must return false for the whole folder.
        java.nio.file.Files.createSymbolicLink(File(dir, "gone.txt").toPath(), File(dir, "deleted.txt").toPath())
        assertFalse(FileUtils.zipFiles(dir.path, File(folder, "set.zip").path))
    }

    @Test
    fun toolbarItemRemovesAllTasksAfterConfirm() {
        val (activity, list) = open()
        // The handler for menu item id 1 asks for confirmation in a MessageDialog before removing
        // anything.
        activity.onOptionsItemSelected(RoboMenuItem(1))
        val dialog = shown<MessageDialog>()
        dialog.okButtonClickListener.onClick(dialog, null)
        // The list empties as soon as OK is pressed, while the file and the task records go later
        // on Aria's thread, hence the wait below.
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(waitFor(3000) { !File(folder, "music.apk").exists() && Aria.download(this).totalTaskList.isNullOrEmpty() })
    }
}
