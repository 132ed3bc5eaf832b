/*
 * Robolectric tests that start MainActivity, wait for it to bind its data and lay it out at 1080
 * by 1920. They then tap its banner, search, shop and menu views and check texts, counts and which
 * screens' intents were started. Intents started through the activity's own app are read with
 * nextStarted, and those started through JumpUtils with nextJump. Both queues are drained before a
 * tap so that the next read belongs to that tap. Each test clears MMKV first and records
 * worker-thread crashes, which are printed after the test.
 */
package solvenia.com

import android.app.ActivityThread
import android.app.Application
import android.app.NotificationManager
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.arialyy.aria.core.Aria
import com.tencent.mmkv.MMKV
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import com.kongzue.dialogx.dialogs.WaitDialog
import com.miteto.banner.BannerInfo
import com.miteto.banner.databinding.ItemBannerImageBinding
import solvenia.com.adapter.CategoryAdapter
import solvenia.com.data.SettingsDataStore
import solvenia.com.model.JumpModel
import solvenia.com.utility.JumpUtils
import solvenia.com.view.ArticleActivity
import solvenia.com.view.BannerBinder
import solvenia.com.view.BrowserActivity
import solvenia.com.view.CollectActivity
import solvenia.com.view.DownActivity
import solvenia.com.view.DownSetActivity
import solvenia.com.view.MainActivity
import unnamed.AppConfig

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val crashes = mutableListOf<Throwable>()

    @Before
    fun recordCrashes() {
        // The app's crash handler ends the process; here a crash on a worker thread is recorded instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes.add(e) } }
        // Values stored by an earlier test in this JVM are cleared so they cannot change what the
        // screen does.
        MMKV.defaultMMKV().clear()
    }

    @After
    fun showCrashes() {
        if (crashes.isNotEmpty()) println("Crashes on worker threads: $crashes")
    }

    /**
     * Polls for up to 15 s, running the main looper's queued work and sleeping 20 ms so worker
     * threads can progress. On timeout it returns without failing, so callers make their
     * assertions afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One last pass runs any work posted by the step that made done() true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The category list's adapter being set is taken as the sign that the screen has bound its
        // data.
        idleUntil { activity.binding.appsRecyclerView.adapter != null }
        val root = activity.binding.root
        // An explicit measure and layout at a fixed size makes the RecyclerViews and pagers create
        // the item views that the later assertions and taps read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Collects the text of every TextView, EditText included, in depth-first order.
     */
    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    // JumpUtils starts screens from the context it took at its first use, which may be an earlier test's App
    private fun nextJump(): Intent? {
        // Reads the main thread from the base context of JumpUtils, then asks the shadow of its
        // instrumentation for the next intent started there, which removes that intent from the
        // queue.
        val thread = ReflectionHelpers.getField<ActivityThread>((JumpUtils.context as ContextWrapper).baseContext, "mMainThread")
        return ReflectionHelpers.callInstanceMethod(shadowOf(thread.instrumentation), "getNextStartedActivity")
    }

    @Test
    fun mainScreenShowsTheConfig() {
        val activity = startMain()
        val b = activity.binding
        assertEquals("New apps every week.", b.marqueeText.text.toString())
        assertEquals("Picks", b.titleText.text.toString())
        // the search and menu buttons keep their own icons when their hidden image URLs give none
        assertNotNull(b.searchImage.drawable)
        assertNotNull(b.aboutImage.drawable)
        for (section in listOf(b.banner, b.welfareCard, b.shoLayout, b.banCard)) assertEquals(View.VISIBLE, section.visibility)
        assertEquals(3, b.banner.adapter!!.itemCount)
        assertEquals(1, b.fuliRecyclerView.adapter!!.itemCount)
        assertTrue(texts(b.fuliRecyclerView).contains("Weekly picks"))
        assertEquals(2, (b.appsRecyclerView.adapter as CategoryAdapter).itemCount)
        assertTrue(texts(b.appsRecyclerView).containsAll(listOf("Apps", "Tools")))
        // the notice is posted once, the ad dialog is up
        val notes = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notes.size)
        assertEquals("1", MMKV.defaultMMKV().getString("", ""))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // the saved thread-count switch reaches Aria
        runBlocking { activity.settingsDataStore.saveBooleanSetting(SettingsDataStore.multiThreadKey, true) }
        idleUntil { Aria.get(app).downloadConfig.threadNum == 12 }
        assertEquals(12, Aria.get(app).downloadConfig.threadNum)
        // a tap on the home banner jumps (type 3: ArticleActivity); the shop image opens the shop
        while (nextStarted() != null) { }
        while (nextJump() != null) { }
        ((b.bannerView.getChildAt(0) as ViewPager2).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        assertEquals(ArticleActivity::class.java.name, nextJump()!!.component!!.className)
        b.shopImage.performClick()
        assertEquals("solvenia.com.view.ShopActivity", nextStarted()!!.component!!.className)
    }

    @Test
    fun tapOnABannerWithoutJumpDoesNothing() {
        // a config banner with no jump carries the text "null", which Gson reads as no JumpModel
        val activity = startMain()
        // A page is inflated and bound directly, so the test does not depend on what the config's
        // banners contain.
        val page = ItemBannerImageBinding.inflate(activity.layoutInflater, null, false)
        BannerBinder(activity)(page, BannerInfo(displayText = "null"))
        while (nextJump() != null) { }
        page.root.performClick()
        assertNull(nextJump())
    }

    @Test
    fun searchWithAMatchingOrOtherKeywordOpensNoList() {
        // The category page request carries hidden header names, which jsoup refuses, so no category gives a token.
        val activity = startMain()
        for (keyword in listOf("Notes", "zzz")) {
            while (nextStarted() != null) { }
            activity.binding.searchImage.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val decor = activity.window.decorView as ViewGroup
            // The dialog is found through the activity's decor view, and its first EditText
            // receives the keyword.
            findAll(decor).filterIsInstance<EditText>().first().setText(keyword)
            decor.findViewById<View>(com.kongzue.dialogx.R.id.btn_selectPositive)!!.performClick()
            // If no WaitDialog instance exists, the condition stays false and the wait runs for
            // the full 15 s.
            idleUntil { WaitDialog.getInstance()?.isShow == false }
            assertNull(nextStarted())
        }
    }

    @Test
    fun failedSearchPostIsRetriedOnceAndAnswered() {
        // a host that drops every connection, as a lost network does
        val activity = startMain()
        // Port 0 lets the system choose a free port.
        val host = ServerSocket(0)
        val posts = AtomicInteger()
        // Each connection is accepted, closed at once and counted. Closing the socket in finally
        // makes accept throw, and runCatching turns that into the end of the loop. The daemon flag
        // keeps the thread from holding the JVM open.
        thread(isDaemon = true) { runCatching { while (true) host.accept().use { posts.incrementAndGet() } } }
        val served = AppConfig.baseUrl
        AppConfig.baseUrl = "http://127.0.0.1:${host.localPort}/"
        try {
            assertFalse(runBlocking { activity.postSearch(mapOf("" to "Notes")) }.isSuccessful)
            // Two connections mean the first post plus one retry.
            assertEquals(2, posts.get())
        } finally {
            // AppConfig is a process-wide object, so the served base URL is restored for later
            // tests.
            AppConfig.baseUrl = served
            host.close()
        }
    }

    private fun findAll(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { findAll(v.getChildAt(it)) } else listOf(v)

    @Test
    fun eachJumpTypeReachesItsTarget() {
        val activity = startMain()
        while (nextJump() != null) { }
        // Types 0 to 4 in turn: 0 carries the URL as the intent's data, 1 opens BrowserActivity, 2
        // opens a chooser, and 3 and 4 open ArticleActivity.
        JumpUtils.handleJump(activity, JumpModel(0, "http://example.org/page"))
        assertEquals("http://example.org/page", nextJump()!!.dataString)
        JumpUtils.handleJump(activity, JumpModel(1, "http://example.org/page"))
        assertEquals(BrowserActivity::class.java.name, nextJump()!!.component!!.className)
        JumpUtils.handleJump(activity, JumpModel(2, "shared"))
        assertEquals(Intent.ACTION_CHOOSER, nextJump()!!.action)
        JumpUtils.handleJump(activity, JumpModel(3, "http://example.org/a.html"))
        assertEquals(ArticleActivity::class.java.name, nextJump()!!.component!!.className)
        JumpUtils.handleJump(activity, JumpModel(4, "http://example.org/a.md"))
        assertEquals(ArticleActivity::class.java.name, nextJump()!!.component!!.className)
    }

    @Test
    fun menuEntriesOpenTheirScreens() {
        val activity = startMain()
        while (nextStarted() != null) { }
        val expected = listOf(DownActivity::class.java, CollectActivity::class.java, DownSetActivity::class.java)
        // Rows 0 to 2 of the popup list open the screens in the order given by expected; child 1
        // of each row is the view that takes the tap.
        for ((i, screen) in expected.withIndex()) {
            activity.binding.aboutImage.performClick()
            val popup = shadowOf(app).latestPopupWindow
            val list = ((popup.contentView as ViewGroup).getChildAt(0) as ViewGroup)
            ((list.getChildAt(i) as ViewGroup).getChildAt(1)).performClick()
            assertEquals(screen.name, nextStarted()!!.component!!.className)
        }
        // the sub-menu lists the config's settings entries; each jumps (type 3: ArticleActivity)
        activity.binding.aboutImage.performClick()
        val list = ((shadowOf(app).latestPopupWindow.contentView as ViewGroup).getChildAt(0) as ViewGroup)
        ((list.getChildAt(3) as ViewGroup).getChildAt(1)).performClick()
        // Tapping row 3 refills the same list view with the sub-menu's rows, and these texts are
        // read from them.
        assertEquals(listOf("", "About", "Guide"), texts(list))
        while (nextJump() != null) { }
        ((list.getChildAt(1) as ViewGroup).getChildAt(1)).performClick()
        assertEquals(ArticleActivity::class.java.name, nextJump()!!.component!!.className)
    }
}
