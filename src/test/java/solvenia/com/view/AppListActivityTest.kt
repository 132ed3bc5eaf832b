package solvenia.com.view

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solvenia.com.model.AppModel
import solvenia.com.model.ResponseSuccess
import solvenia.com.view.MiscTestEnv.idleUntil
import unnamed.AppConfig
import unnamed.AppResourceIds.Id
import unnamed.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class AppListActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val found = AppModel(icon = "apk", id = "iNotes", nameAll = "Notes.apk", size = "188 B", ico = "2024-05-01")

    /** As a category header opens it (the folder's url is the last extra): the results MainActivity left are shown. */
    private fun openWithResults(vararg items: AppModel) =
        Robolectric.buildActivity(AppListActivity::class.java, Intent(app, AppListActivity::class.java).putExtra("", "b0apps"))
            .also { KeyValueStore.put("", Gson().toJson(ResponseSuccess(1, items.toList(), "", items.size))) }

    @Test fun showsSearchResultsAndOpensDetail() {
        val activity = openWithResults(found).setup().get()
        val grid = activity.requireViewById<RecyclerView>(Id.recyclerview)
        idleUntil { grid.childCount == 1 }
        assertEquals(View.GONE, activity.requireViewById<View>(Id.lottieAnimationView).visibility)
        grid.getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AppActivity::class.java.name, next.component!!.className)
        assertEquals(0, next.getIntExtra("", -1))
    }

    /** More than one result: the newest-first sort parses each time with a hidden (empty) date pattern and fails. */
    @Test fun twoResultsFailTheHiddenDatePattern() {
        assertThrows(java.text.ParseException::class.java) { openWithResults(found, found.copy(id = "iCamera")).setup() }
    }

    /** A search with no result: the list stays empty. */
    @Test fun noResultsLeavesTheListEmpty() {
        val activity = openWithResults().setup().get()
        idleUntil { activity.requireViewById<View>(Id.lottieAnimationView).visibility == View.GONE }
        assertEquals(0, activity.requireViewById<RecyclerView>(Id.recyclerview).adapter!!.itemCount)
    }

    /** Category mode (the mode extra equals the hidden ""): jsoup refuses the hidden (empty) header names, so the
     *  folder page is never fetched and the error reaches the app's crash handler. */
    @Test fun categoryFetchFailsOnHiddenHeaderNames() {
        var crash: Throwable? = null
        AppConfig.baseUrl = "https://demo.lanzoux.invalid/"   // as the host probe sets it from the config's lanzou
        Robolectric.buildActivity(AppListActivity::class.java, Intent(app, AppListActivity::class.java).putExtra("", ""))
            .also { Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e } }.setup()
        idleUntil { crash != null }
        assertTrue(crash is IllegalArgumentException && crash!!.message!!.contains("'name'"))
    }
}
