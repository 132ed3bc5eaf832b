/*
 * Builds and starts an app update download from the response's update section. The APK URL is used
 * as given unless it contains a decoded marker string, in which case it is first resolved to a
 * direct link. The remaining fields set the file name, version, size, description, dialog button
 * and forced-upgrade flag.
 */
package solvenia.com.view

import android.graphics.Color

import com.azhon.appupdate.manager.DownloadManager

import unnamed.R
import unnamed.StringDecoder

import solvenia.com.model.DataResponse
import solvenia.com.utility.LanzouUtils

internal suspend fun downloadUpdate(activity: MainActivity, response: DataResponse) {
    DownloadManager.Builder(activity).also {
        val update = response.update
        if (update.url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            // A null URL becomes an empty string, and a failed extraction leaves the APK URL
            // empty.
            val directUrl = LanzouUtils.extractDirectUrl(update.url ?: "") ?: ""
            println(directUrl)
            it.apkUrl(directUrl)
        } else {
            it.apkUrl(update.url)
            println(update.url)
        }
        it.apkName("${update.version}.apk")
        it.buttonName(update.button.name)
        it.buttonUrl(update.button.url)
        it.smallIcon(R.drawable.app_icon)
        it.showNewerToast(false)
        it.apkVersionCode(update.versioncode.toInt())
        it.apkVersionName(update.version)
        it.apkSize(update.size)
        it.apkDescription(update.content)
        it.enableLog(true)
        it.jumpInstallPage(true)
        it.dialogButtonTextColor(Color.WHITE)
        it.showNotification(true)
        it.showBgdToast(false)
        it.forcedUpgrade(update.force)
    }.build()?.download()
}
