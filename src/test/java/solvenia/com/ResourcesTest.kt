/*
 * Checks that each listed generated binding class exists and inflates its layout. Then checks that
 * a DialogX message dialog shows its message and button text under IosDialogXStyle. The plain
 * Application set in the config keeps the app's own startup out of the test.
 */
package solvenia.com

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.MessageDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.IosDialogXStyle

/** Every binding inflates its layout; a DialogX dialog opens in the app's iOS style (aliased resources). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    /**
     * Only names are listed; each becomes solvenia.com.databinding.<name>Binding, so a renamed or
     * removed layout fails with ClassNotFoundException.
     */
    private val bindings = listOf(
        "ActivityAppActionbarLayout", "ActivityApp", "ActivityAppList", "ActivityAppRefreshLayout", "ActivityBrowser",
        "ActivityCollect", "ActivityDown", "ActivityDownSet", "ActivityGoods", "ActivityLaunch", "ActivityMain",
        "ActivityPermissions", "ActivityShare", "ActivityShop", "ActivityTask", "GridItem", "ItemAd", "ItemApp",
        "ItemBannerApp", "ItemCategory", "ItemCpa", "ItemDown", "ItemGoods", "ItemLarge", "ItemRecommend", "ItemShop",
        "ItemTask", "ItemWelfare", "TaskImage", "TaskVideo"
    )

    /**
     * Only TextViews whose isShown is true are counted, so views hidden inside the dialog's layout
     * are ignored.
     */
    private fun shownTexts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { shownTexts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    @Test
    fun everyLayoutInflatesThroughItsBindingAndMessageDialogOpensInIosStyle() {
        // DialogX is initialised and its style is set before any dialog is shown.
        DialogX.init(RuntimeEnvironment.getApplication())
        DialogX.globalStyle = IosDialogXStyle()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The static inflate(LayoutInflater, ViewGroup, boolean) is called with a throwaway parent
        // and without attaching; an error during inflation surfaces as an
        // InvocationTargetException.
        for (name in bindings) {
            Class.forName("solvenia.com.databinding.${name}Binding")
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, activity.layoutInflater, FrameLayout(activity), false)
        }

        MessageDialog.show("Title", "Message text", "OK")
        shadowOf(Looper.getMainLooper()).idle()
        val shown = shownTexts(activity.window.decorView)
        // The shown list is used as the failure message, so a failing run prints what was on
        // screen.
        assertTrue(shown.toString(), "Message text" in shown && "OK" in shown)
    }
}
