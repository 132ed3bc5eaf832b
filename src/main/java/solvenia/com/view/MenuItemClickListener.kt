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
            val pageVersion = model.size ?: ""
            val softwareInfo = activity.taskKey
            val url = activity.refreshBinding.tvTest.text.toString()
            val info = SoftwareInfo(pageName, pageVersion, softwareInfo, url)
            val info1 = activity.formatSoftwareInfo(info)
            val info2 = activity.shareInfo
            val shareText = info1 + "\n\n\n" + info2
            val systemService = activity.getSystemService(ClipboardManager::class.java)
            systemService.setPrimaryClip(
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
            val sourceFilePath =
                FileUtils.getExternalStoragePath() + "/\u767d\u9e3d/\u4e0b\u8f7d\u7ba1\u7406/" +
                    FileUtils.stripSuffix(model.nameAll ?: "") + "." + (model.icon ?: "")
            val file = File(sourceFilePath)
            if (file.exists()) {
                val zipFilePath =
                    FileUtils.getExternalStoragePath() + "/" + activity.refreshBinding.textview1.text + ".zip"
                val flag = FileUtils.zipFiles(sourceFilePath, zipFilePath)
                if (flag) {
                    FileUtils.shareFile(activity, zipFilePath)
                }
            } else {
                ToastHelper.showInfo(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
        return false
    }
}
