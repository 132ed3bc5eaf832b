/*
 * Robolectric tests of ShareActivity, driven by the share section of the config the app loads at
 * start. open waits for that config and for the screen's text to fill. The tests check the texts
 * and the icon, a run of share round trips that ends the screen, the settings page opened without
 * permission, and the second button's jump. setUp repoints the startup singletons with
 * freshStartup, so this test's App receives the activities they start.
 */
package solvenia.com.view

import android.app.Activity
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solvenia.com.view.MiscTestEnv.config
import solvenia.com.view.MiscTestEnv.freshStartup
import solvenia.com.view.MiscTestEnv.idleUntil
import unnamed.AppResourceIds.Id
import unnamed.ShareHelper

@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {

    @Before
    fun setUp() = freshStartup()

    private fun open(): ShareActivity {
        // The screen reads the config, so the config must be loaded before the activity is built.
        config()
        val activity = Robolectric.buildActivity(ShareActivity::class.java).setup().get()
        idleUntil { activity.requireViewById<TextView>(Id.textview1).text.isNotEmpty() }
        return activity
    }

    @Test
    fun showsShareAndFinishesAfterEnoughShares() {
        val share = config().downtype.share
        val activity = open()
        assertEquals(share.dec, activity.requireViewById<TextView>(Id.textview1).text.toString())
        assertEquals(share.button1, activity.requireViewById<TextView>(Id.materialbutton1).text.toString())
        val icon = activity.requireViewById<ImageView>(Id.imageview1)
        idleUntil { icon.drawable != null }
        assertNotNull(icon.drawable)
        // What SharePermissionCallback does once the permission is granted.
        ShareHelper.setPermissionGranted(true)
        // fxcs is read as the number of shares needed: with 3, the screen stays open before each
        // of three rounds and finishes right after the third.
        repeat(share.fxcs.toInt()) {
            assertFalse(activity.isFinishing)
            activity.startShare(share.graphic.title, share.graphic.content, share.graphic.url, share.graphic.img)
            val sent = shadowOf(activity).nextStartedActivityForResult
            // The share must be sent with request code 10103; feeding RESULT_OK back for it counts
            // as one share.
            assertEquals(10103, sent.requestCode)
            shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, null)
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deniedPermissionOpensSettingsAndSharesNothing() {
        val activity = open()
        // Drops the intents recorded during setup, so the next one popped is the one the click
        // starts.
        shadowOf(activity).clearNextStartedActivities()
        activity.requireViewById<TextView>(Id.materialbutton1).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.action)
        // A second null pop shows the click started nothing besides the settings page.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun secondButtonFollowsJump() {
        val activity = open()
        shadowOf(activity).clearNextStartedActivities()
        activity.requireViewById<TextView>(Id.materialbutton2).performClick()
        // The intent is read from the application's shadow, since the jump starts through the
        // application context, not the activity.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component!!.className)
        assertEquals(config().downtype.share.jump.value, started.getStringExtra(""))
    }
}
