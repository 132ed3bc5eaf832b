/*
 * Handles taps on a popup menu for one app model: item 0 shares a text description of the app, and
 * item 1 zips the app's downloaded file and shares the archive. The share text is built from the
 * activity's bound views, task key and share info.
 */
package solvenia.com.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent

import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener

import java.io.File

import unnamed.FileUtils
import unnamed.StringDecoder
import unnamed.SoftwareInfo

import solvenia.com.model.AppModel
import solvenia.com.utility.ToastHelper

class MenuItemClickListener(
    private val activity: AppActivity,
    private val model: AppModel
) : OnMenuItemClickListener<PopMenu> {
    override fun onClick(menu: PopMenu, sequence: CharSequence, i: Int): Boolean {
        if (i == 0) {
            val pageName = activity.refreshBinding.textview1.text.toString()
            // A null size becomes an empty version field rather than failing.
            val pageVersion = model.size ?: ""
            val pageUrl = activity.taskKey
            val description = activity.refreshBinding.tvTest.text.toString()
            val info = SoftwareInfo(pageName, pageVersion, pageUrl, description)
            val formattedInfo = activity.formatSoftwareInfo(info)
            val shareInfo = activity.shareInfo
            // Three newlines separate the formatted info from the activity's extra share text.
            val shareText = formattedInfo + "\n\n\n" + shareInfo
            val clipboard = activity.getSystemService(ClipboardManager::class.java) as ClipboardManager
            // The text is copied to the clipboard before the chooser opens, so it stays available
            // even if the chooser is dismissed.
            clipboard.setPrimaryClip(
                ClipData.newPlainText(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    shareText
                )
            )
            val intent = Intent()
            intent.setAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), shareText)
            intent.setType(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val chooserIntent = Intent.createChooser(intent, null)
            activity.startActivity(chooserIntent)
        }
        if (i == 1) {
            // The path joins the external storage root, a fixed folder, the model's name with its
            // suffix stripped and the icon field as extension; null fields become empty.
            val sourceFilePath =
                FileUtils.getExternalStoragePath() + "/\u767d\u9e3d/\u4e0b\u8f7d\u7ba1\u7406/" +
                    FileUtils.stripSuffix(model.nameAll ?: "") + "." + (model.icon ?: "")
            val file = File(sourceFilePath)
            if (file.exists()) {
                // The archive is named after the title view's text and placed at the storage root.
                val zipFilePath =
                    FileUtils.getExternalStoragePath() + "/" + activity.refreshBinding.textview1.text + ".zip"
                val flag = FileUtils.zipFiles(sourceFilePath, zipFilePath)
                // If zipping reports failure, nothing is shared and no message is shown.
                if (flag) {
                    FileUtils.shareFile(activity, zipFilePath)
                }
            } else {
                // Shown only when the source file is absent.
                ToastHelper.showInfo(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
        // False is returned for every index, and indexes other than 0 and 1 do nothing.
        return false
    }
}
