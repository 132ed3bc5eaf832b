/*
 * Robolectric tests that drive ShopActivity and the GoodsActivity it opens against whatever server
 * NetworkRedirect currently targets. They check the sections built from the config, the JD and
 * Taobao hot-rank lists and their retries, and the keyword search paths. Every test gets its shop
 * through shop(), which waits until both hot-rank adapters exist, and background work only moves
 * when StartApp.run pumps the main looper, so each assertion follows an explicit wait. Tests that
 * point the network elsewhere save the NetworkRedirect.TARGET system property first and reinstall
 * it in finally, so later tests reach the normal server again.
 */
package solvenia.com

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import solvenia.com.StartApp.Companion.nextStarted
import solvenia.com.StartApp.Companion.run
import solvenia.com.view.BaseActivity
import solvenia.com.view.BrowserActivity
import solvenia.com.view.GoodsActivity
import solvenia.com.view.ShopActivity
import solvenia.com.view.ShopScrollListener
import standin.NetworkRedirect
import unnamed.AppResourceIds

/** The shop screens on the stand-in server's config and goods (stubs/server/data/config.json, goods.tsv). */
@RunWith(RobolectricTestRunner::class)
class ShopTest {
    /**
     * setup() runs create, start and resume, but the hot-rank adapters are only set once their
     * data arrives, so callers' adapter!! reads need this wait. The Boolean from until is ignored:
     * after 8 s without both adapters, the test fails later at the first adapter!!.
     */
    private fun shop(): ShopActivity = Robolectric.buildActivity(ShopActivity::class.java).setup().get().also {
        until { it.binding.recyclerview3.adapter != null && it.binding.recyclerview4.adapter != null }
    }

    /** Runs the main looper until cond holds (or ms have passed) and returns cond. */
    private fun until(ms: Long = 8000, cond: () -> Boolean): Boolean {
        // ms is spent in 100 ms steps, so the default 8000 allows at most 80 looper steps and 150
        // allows 2. cond is checked before each step and once more at the end, so it must have no
        // side effects.
        var left = ms
        while (!cond() && left > 0) run(100).also { left -= 100 }
        return cond()
    }

    /**
     * Used after a search to prove the loading dialog was dismissed, on success and on failure
     * alike.
     */
    private fun waiting() = dialogs().any { it is WaitDialog && it.isShow }

    private fun dialogs() = BaseDialog.getRunningDialogList()

    /**
     * keywordSearch must make the app start GoodsActivity within 5 s, or nextStarted throws
     * AssertionError. Other started intents queued ahead of it are consumed and dropped. The goods
     * screen is built from that same intent so it gets the search's extras.
     */
    private fun goods(keywordSearch: () -> Unit): RecyclerView {
        keywordSearch()
        val intent = nextStarted(GoodsActivity::class.java.name, 5000)
        val goods = Robolectric.buildActivity(GoodsActivity::class.java, intent).setup().get()
        return goods.findViewById<RecyclerView>(AppResourceIds.Id.recyclerview)!!
    }

    @Test
    fun shopShowsTheConfigSectionsAndJumps() {
        val shop = shop()
        // The 2 entries in wg and the 3 hot tags in flowLayout are the counts in the served
        // config.
        assertEquals(2, shop.binding.wg.adapter!!.itemCount)
        assertEquals(3, shop.binding.flowLayout.childCount)
        assertEquals("Takeaway", shop.binding.textview1.text)
        assertEquals("Grocery coupons", shop.binding.textview4.text)
        // Only checks that a BrowserActivity is started within 1 s; its intent is not inspected.
        shop.binding.logo2.performClick()
        nextStarted(BrowserActivity::class.java.name, 1000)
        val bar = shop.binding.wg.findViewHolderForAdapterPosition(0)!!.itemView
        bar.performClick()
        nextStarted(BrowserActivity::class.java.name, 1000)
        // The title BaseActivity recorded must come from the first wg item's jump, not from the
        // logo's.
        assertEquals("Coupons", BaseActivity.getRecordedTitle())
    }

    @Test
    fun hotRankListsShowTheCuratedAndTheHotGoods() {
        val shop = shop()
        // JD: 2 curated + 5 hot; Taobao: 2 curated + 6 by sales
        assertEquals(7, shop.binding.recyclerview3.adapter!!.itemCount)
        assertEquals(View.VISIBLE, shop.binding.box.visibility)
        assertEquals(8, shop.binding.recyclerview4.adapter!!.itemCount)
        val jd = shop.binding.recyclerview3
        // Moves the JD list to its last item (index 6 of 7). The listener is then called by hand
        // with dx = 1 and dy = 0 instead of waiting for a real scroll event, and at the list's end
        // it must show a PopTip.
        jd.scrollToPosition(6)
        run(200)
        ShopScrollListener().onScrolled(jd, 1, 0)
        assertTrue(dialogs().any { it is PopTip })
    }

    @Test
    fun aFailedHotRankPageIsFetchedAgainUntilItLoads() {
        val shop = shop()
        // Null when no target was set; the same value is reinstalled in finally.
        val served = System.getProperty(NetworkRedirect.TARGET)
        try {
            // Requests to local port 1 are expected to fail to connect, so this Taobao refetch
            // fails. After 500 ms the list still holds its earlier 8 items, so a failed page does
            // not clear what is shown.
            NetworkRedirect.install("http://127.0.0.1:1")
            shop.fetchTBHotRank("demo-key", emptyList(), false)
            run(500)
            assertEquals(8, shop.binding.recyclerview4.adapter!!.itemCount)
        } finally {
            NetworkRedirect.install(served)
        }
        // Once the real target is back, a retry must land without another call. The new count, 6,
        // equals the by-sales goods alone, matching the empty list passed at the call.
        assertTrue(until { shop.binding.recyclerview4.adapter!!.itemCount == 6 })
    }

    @Test
    fun aHotRankThatKeepsFailingIsAskedForOnceASecondUntilTheScreenCloses() {
        // The controller is kept, unlike in shop(), so the test can destroy the screen later.
        val screen = Robolectric.buildActivity(ShopActivity::class.java).setup()
        val shop = screen.get()
        until { shop.binding.recyclerview3.adapter != null && shop.binding.recyclerview4.adapter != null }
        val served = System.getProperty(NetworkRedirect.TARGET)
        // Port 0 lets the system pick a free port.
        val failing = ServerSocket(0)   // answers each request with a server error
        val asked = AtomicInteger()
        // A daemon thread, so it cannot keep the JVM alive. Each request's headers are read up to
        // the blank line before the 500 reply is written, and the count goes up only after the
        // reply. accept() throws once failing is closed in finally, and runCatching absorbs that
        // to end the loop.
        thread(isDaemon = true) {
            runCatching {
                while (true) failing.accept().use {
                    it.getInputStream().bufferedReader().lineSequence().first { line -> line.isEmpty() }
                    it.getOutputStream().write("HTTP/1.1 500 Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                    asked.incrementAndGet()
                }
            }
        }
        try {
            NetworkRedirect.install("http://127.0.0.1:${failing.localPort}")
            shop.fetchJDHotRank("demo-key", emptyList(), false)
            shop.fetchTBHotRank("demo-key", emptyList(), false)
            run(3000)
            // 3 s of looper time gives two lists their first request plus one retry per second.
            // The range 4..8 allows for timing slack in the background threads.
            assertTrue("${asked.get()}", asked.get() in 4..8)   // each list: its request and a retry a second
            // Destroying the screen must stop the retry schedule for both lists.
            screen.pause().stop().destroy()
            val atClose = asked.get()
            run(3000)
            // Up to 2 more requests are tolerated, one per list already sent when the screen
            // closed.
            assertTrue("${asked.get() - atClose}", asked.get() <= atClose + 2)   // at most the ones in flight
        } finally {
            NetworkRedirect.install(served)
            failing.close()
        }
    }

    @Test
    fun aHotTagSearchListsTheMatchingGoodsAndATapConverts() {
        val shop = shop()
        // Tapping the first hot tag searches for it, and the served goods hold 2 matches.
        val list = goods { shop.binding.flowLayout.getChildAt(0).performClick() }   // "tea"
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run(500)
        // the conversion request's URL is a hidden string, so it goes nowhere and nothing opens
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun theSearchMenuSearchesTheTypedKeyword() {
        val shop = shop()
        val list = goods {
            // The menu item with id 1 opens an InputDialog. DialogX shows it asynchronously, hence
            // the wait.
            shop.onOptionsItemSelected(RoboMenuItem(1))
            assertTrue(until { dialogs().any { it is InputDialog && it.isShow } })
            // single() fails if more than one InputDialog is running, which keeps the typed text
            // from going to a stale dialog.
            val input = dialogs().filterIsInstance<InputDialog>().single()
            input.dialogImpl.txtInput.setText("phone")
            input.dialogImpl.btnSelectPositive.performClick()
        }
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun aSearchWithoutResultsOpensNothing() {
        val shop = shop()
        // Calls the search directly, without the menu dialog.
        shop.searchWithKeyword("umbrella")
        run(3000)
        assertFalse(waiting())
        // generateSequence drains every queued started intent until null, so no GoodsActivity may
        // be among any of them.
        assertFalse(generateSequence { shadowOf(shop.application).nextStartedActivity }
            .any { it.component?.className == GoodsActivity::class.java.name })
    }

    @Test
    fun aFailedSearchFallsBackToATip() {
        val shop = shop()
        val served = System.getProperty(NetworkRedirect.TARGET)
        try {
            // The search request cannot connect, so the screen must fall back to a PopTip rather
            // than opening GoodsActivity.
            NetworkRedirect.install("http://127.0.0.1:1")
            shop.searchWithKeyword("tea")
            assertTrue(until { dialogs().any { it is PopTip } })
        } finally {
            NetworkRedirect.install(served)
        }
        // Checked after the target is restored: a failed search must also close its WaitDialog.
        assertFalse(waiting())
    }
}
