package solvenia.com.view

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.PopMenu
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solvenia.com.model.AppModel
import solvenia.com.model.RecommendModel
import solvenia.com.view.MiscTestEnv.config
import solvenia.com.view.MiscTestEnv.idleUntil
import unnamed.AppResourceIds.Id
import unnamed.FileUtils

@RunWith(RobolectricTestRunner::class)
class AppActivityTest {
    private fun open(intent: Intent): AppActivity {
        val activity = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
        idleUntil { activity.requireViewById<RecyclerView>(Id.tj).adapter != null }
        return activity
    }

    /** The ad and recommend lists come from the config; a recommend tap opens the detail again with its item.
     *  The extras all have the hidden (empty) name, so the model, put last, hides the type: no mode binds. */
    @Test fun detailShowsConfigListsAndRecommendOpensDetail() {
        val config = config()
        val first = open(Intent(RuntimeEnvironment.getApplication(), AppActivity::class.java))
        assertEquals(config.banner.ad.size, first.requireViewById<RecyclerView>(Id.news).adapter!!.itemCount)
        val recommend = first.requireViewById<RecyclerView>(Id.tj)
        assertEquals(config.recommend.size, recommend.adapter!!.itemCount)

        recommend.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<TextView>(Id.button).performClick()
        val next = shadowOf(first).nextStartedActivity
        assertEquals(AppActivity::class.java.name, next.component!!.className)
        assertEquals(config.recommend[0], next.getParcelableExtra<RecommendModel>(""))

        val second = open(next)
        assertEquals("", second.requireViewById<TextView>(Id.textview1).text.toString())
    }

    /** The share menu's second entry zips the downloaded file (in DownUtils' folder) into the storage root and shares it. */
    @Test fun shareMenuZipsTheDownloadedFile() {
        val activity = open(Intent(RuntimeEnvironment.getApplication(), AppActivity::class.java))
        val name = FileUtils.stripSuffix("Notes") + ".apk"   // the name the detail downloads under (its hidden pattern spaces it)
        File(FileUtils.getExternalStoragePath(), "白鸽/下载管理").apply { mkdirs() }.resolve(name).writeText("apk")
        activity.refreshBinding.textview1.text = "Notes"
        MenuItemClickListener(activity, AppModel(icon = "apk", nameAll = "Notes")).onClick(PopMenu.build(), "", 1)
        assertTrue(File(FileUtils.getExternalStoragePath(), "Notes.zip").isFile)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
    }
}
