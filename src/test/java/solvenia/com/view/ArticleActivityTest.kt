package solvenia.com.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solvenia.com.view.MiscTestEnv.config
import solvenia.com.view.MiscTestEnv.idleUntil
import unnamed.AppResourceIds.Id

@RunWith(RobolectricTestRunner::class)
class ArticleActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun content(activity: Activity) = activity.requireViewById<ViewGroup>(android.R.id.content)

    /** The detail screen's ad jumps (type 4) to a Markdown page: the article gets the URL under the hidden (empty)
     *  extra name, where it also reads its mode; the URL is neither mode, so the page stays empty. */
    @Test fun adJumpOpensArticleThatShowsNothing() {
        val ad = config().banner.ad[0]
        val detail = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val ads = detail.requireViewById<RecyclerView>(Id.news)
        idleUntil { ads.childCount > 0 }
        ads.getChildAt(0).requireViewById<View>(Id.cardview4).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ArticleActivity::class.java.name, next.component!!.className)
        assertEquals(ad.jump.value, next.getStringExtra(""))
        val article = Robolectric.buildActivity(ArticleActivity::class.java, next).setup().get()
        assertEquals(0, content(article).childCount)
    }

    /** A mode equal to the hidden "" is the web mode; a link (its markers hidden) opens another article with it. */
    @Test fun webModeAndLinkOpensArticle() {
        val intent = Intent(app, ArticleActivity::class.java).putExtra("", "")
        val article = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup().get()
        idleUntil { content(article).childCount > 0 }
        assertEquals(1, content(article).childCount)
        article.onLinkClicked("https://example.com/next.md")
        assertEquals("https://example.com/next.md", shadowOf(app).nextStartedActivity.getStringExtra(""))
    }
}
