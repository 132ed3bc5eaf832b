/*
 * Robolectric tests of CollectActivity. One test saves two apps through the activity's own
 * settingsDataStore and waits for the grid to show them. It then taps the second row and checks
 * that AppActivity is started. The other test waits for the PopTip the screen raises by itself
 * after setup, then checks that tip's icon and its button.
 */
package solvenia.com.view

import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.BaseDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import solvenia.com.model.AppModel
import solvenia.com.view.MiscTestEnv.idleUntil
import unnamed.AppResourceIds

@RunWith(RobolectricTestRunner::class)
class CollectActivityTest {
    /** The saved favourites fill the grid; a tap opens the detail with the app. */
    @Test fun showsSavedFavouritesAndOpensDetail() {
        // Each id gets an i prefix, so the two entries are iNotes and iCamera, with distinct ids
        // and names.
        val apps = listOf("Notes", "Camera").map { AppModel(icon = "apk", id = "i$it", nameAll = "$it.apk", time = "2024-05-01") }
        val activity = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        runBlocking { activity.settingsDataStore.saveCollectList(apps) }
        val grid = activity.requireViewById<RecyclerView>(AppResourceIds.Id.recyclerview)
        // Both counts are awaited because the adapter can hold both items before the RecyclerView
        // has laid out child views, and getChildAt(1) below needs the second child.
        idleUntil { grid.adapter!!.itemCount == apps.size && grid.childCount == apps.size }
        assertEquals(apps.size, grid.adapter!!.itemCount)

        grid.getChildAt(1).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AppActivity::class.java.name, next.component!!.className)
    }

    /** Not pinned yet, so a PopTip offers the shortcut; its hidden (empty) shortcut id is refused by the platform. */
    @Test fun offersToPinTheShortcut() {
        Robolectric.buildActivity(CollectActivity::class.java).setup()
        // The tip appears only after setup has run queued work, so the main looper is idled until
        // a PopTip is among the running dialogs.
        idleUntil { BaseDialog.getRunningDialogList().any { it is PopTip } }
        val tip = BaseDialog.getRunningDialogList().filterIsInstance<PopTip>().last()
        assertEquals(AppResourceIds.Drawable.collect, tip.iconResId)
        assertThrows(IllegalArgumentException::class.java) { tip.dialogImpl.txtDialogxButton.performClick() }
    }
}
