/*
 * Robolectric tests of DownSetActivity, the download settings screen of SwitcherX switches and
 * radio rows. Each test opens the screen and taps views. It then reads the outcome back from
 * SettingsDataStore, from Aria's download config, or from a second screen built afresh. A shadow
 * of HttpRequest records which thread the reachability request runs on.
 */
package solvenia.com.view

import android.os.Looper
import com.arialyy.aria.core.Aria
import com.bitvale.switcher.SwitcherX
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import solvenia.com.DownloadHost.waitFor
import solvenia.com.data.SettingsDataStore
import unnamed.AppResourceIds
import unnamed.HttpRequest

@RunWith(RobolectricTestRunner::class)
class DownSetActivityTest {
    /**
     * Every open pauses a full 500 ms, so work started on create has run before a caller inspects
     * the switches.
     */
    private fun open() = Robolectric.buildActivity(DownSetActivity::class.java).setup().get().also { waitFor(500) { false } }
    private fun DownSetActivity.switch(id: Int) = requireViewById<SwitcherX>(id)
    private fun stored(key: androidx.datastore.preferences.core.Preferences.Key<Boolean>, default: Boolean) =
        runBlocking { SettingsDataStore(RuntimeEnvironment.getApplication()).getBooleanSetting(key, default).first() }

    @Test
    fun eachSwitchIsSavedAndReadBackOnANewScreen() {
        val screen = open()
        assertTrue(screen.switch(AppResourceIds.Id.switcher_c).isChecked)   // show images: on by default
        // Tapping all three turns multi-thread on, show-images off and auto-skip on, which the
        // wait below checks key by key.
        for (id in listOf(AppResourceIds.Id.switcher, AppResourceIds.Id.switcher_c, AppResourceIds.Id.switcher_d)) {
            screen.switch(id).performClick()
        }
        // the switches save on a background coroutine: wait for the saved values rather than a fixed time
        assertTrue(waitFor(5000) {
            // Turning multi-thread on must also set Aria's threadNum to 12; turning it off later
            // must set it to 3.
            stored(SettingsDataStore.multiThreadKey, false) && !stored(SettingsDataStore.showImageKey, true) &&
                stored(SettingsDataStore.autoSkipKey, false) && Aria.get(screen).downloadConfig.threadNum == 12
        })

        val again = open()
        assertTrue(again.switch(AppResourceIds.Id.switcher).isChecked)
        assertFalse(again.switch(AppResourceIds.Id.switcher_c).isChecked)
        assertTrue(again.switch(AppResourceIds.Id.switcher_d).isChecked)
        // The saved show-image value must also reach the shared static BaseActivity.showImage once
        // a screen opens.
        assertFalse(BaseActivity.showImage)
        again.switch(AppResourceIds.Id.switcher).performClick()
        assertTrue(waitFor(5000) { Aria.get(again).downloadConfig.threadNum == 3 && !stored(SettingsDataStore.multiThreadKey, true) })
    }

    @Test
    fun autoNextStaysOffWhenTheReachabilityCheckFails() {
        val screen = open()
        screen.switch(AppResourceIds.Id.switcher_x).performClick()   // the checked address is hidden: "" reaches nothing
        waitFor(1000) { false }
        assertFalse(stored(SettingsDataStore.autoNextKey, false))
        // A fresh screen must show the switch off too, so the failed check stored nothing.
        assertFalse(open().switch(AppResourceIds.Id.switcher_x).isChecked)
    }

    /** Records the thread of the reachability request (a phone refuses network on the main thread) and fails it as "" does. */
    @Implements(HttpRequest::class)
    class RequestThread {
        /**
         * Response(-1) makes the request fail; onMain records whether execute ran on the main
         * looper's thread.
         */
        @Implementation fun execute() = HttpRequest.Response(-1).also { onMain = Looper.getMainLooper().isCurrentThread }
        companion object { var onMain: Boolean? = null }
    }

    @Test
    @Config(shadows = [RequestThread::class])
    fun autoNextChecksTheNetworkOffTheMainThread() {
        open().switch(AppResourceIds.Id.switcher_x).performClick()
        // onMain stays null until the shadow runs, so a non-null value means the request has
        // happened.
        waitFor(1000) { RequestThread.onMain != null }
        assertEquals(false, RequestThread.onMain)
    }

    @Test
    fun downloadMethodAndCacheRowsWork() {
        val screen = open()
        screen.requireViewById<android.widget.RadioButton>(AppResourceIds.Id.rbIdm).performClick()
        screen.requireViewById<android.view.View>(AppResourceIds.Id.cache).performClick()
        // The cache row fills its label later, so the test waits until the label starts with its
        // size prefix.
        assertTrue(waitFor(5000) { screen.requireViewById<android.widget.TextView>(AppResourceIds.Id.ctext).text.startsWith("缓存大小为：") })
        // the three method names are hidden strings that all read "": the stored method reads back as the default
        assertTrue(open().requireViewById<android.widget.RadioButton>(AppResourceIds.Id.rbDefault).isChecked)
    }
}
