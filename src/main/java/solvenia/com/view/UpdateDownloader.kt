package solvenia.com.view

import com.azhon.appupdate.manager.DownloadManager

import unnamed.R
import unnamed.StringDecoder

import solvenia.com.model.DataResponse
import solvenia.com.utility.LanzouUtils

internal suspend fun downloadUpdate(activity: MainActivity, response: DataResponse) {
    DownloadManager.Builder(activity).also {
        val update = response.update
        if (update.url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            val directUrl = LanzouUtils.extractDirectUrl(update.url ?: "") ?: ""
            println(directUrl)
            it.e(directUrl)
        } else {
            it.e(update.url)
            println(update.url)
        }
        it.c("${update.version}.apk")
        it.i(update.button.name)
        it.j(update.button.url)
        it.B0(R.drawable.app_icon)
        it.z0(false)
        it.f(update.versioncode.toInt())
        it.g(update.version)
        it.d(update.size)
        it.a(update.content)
        it.o(true)
        it.S(true)
        it.l(-1)
        it.A0(true)
        it.y0(false)
        it.p(update.force)
    }.build()?.h()
}
