package solvenia.com.view

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solvenia.com.model.RecommendModel
import solvenia.com.view.MiscTestEnv.config
import solvenia.com.view.MiscTestEnv.idleUntil
import unnamed.AppResourceIds.Id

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
}
