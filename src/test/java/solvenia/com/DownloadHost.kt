package solvenia.com

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import androidx.core.content.FileProvider
import com.arialyy.aria.core.Aria
import com.kongzue.dialogx.interfaces.BaseDialog
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import solvenia.com.StartApp.Companion.run
import solvenia.com.service.DownloadService
import solvenia.com.utility.DownUtils
import standin.NetworkRedirect
import unnamed.DataRepository
import unnamed.FileUtils

/** The phone's part for the download tests: storage permission and free space, the bound service, a fresh task list. */
object DownloadHost {
    val base: String get() = System.getProperty(NetworkRedirect.TARGET)
    val app get() = RuntimeEnvironment.getApplication()

    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET)
        ShadowStatFs.registerStats(FileUtils.getExternalStoragePath(), 100000, 100000, 100000)
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloadService::class.java), service.onBind(Intent()))
        Aria.download(this).removeAllTask(true)   // Aria's task list outlives a test in this JVM
        // A phone runs one App per process; this JVM runs one per test, and DownUtils keeps the first one's context.
        val first = DownUtils::class.java.getDeclaredField("context\$delegate").apply { isAccessible = true }.get(DownUtils)
        first.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(first, app)
        // ... and FileProvider keeps the first one's storage root (each test has its own).
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        waitFor(5000) { DataRepository.getResponse() != null }
        while (shadowOf(app).nextStartedActivity != null) continue   // the start's own screens
    }

    fun waitFor(ms: Long, done: () -> Boolean): Boolean {
        var left = ms
        while (!done() && left > 0) { run(100); left -= 100 }
        return done()
    }

    inline fun <reified D : BaseDialog> shown(): D = BaseDialog.getRunningDialogList().filterIsInstance<D>().last { it.isShow }
}
