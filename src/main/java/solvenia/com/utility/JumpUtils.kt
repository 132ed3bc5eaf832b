/*
 * Carries out a JumpModel by its integer type. Type 0 fires a URI intent, types 1, 3 and 4 start
 * an in-app activity with jump.value as an extra, and type 2 zips the app's package file under
 * external storage and shares it. Every started activity goes through the shared application
 * context, so each such intent sets FLAG_ACTIVITY_NEW_TASK.
 */
package solvenia.com.utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import java.io.File

import unnamed.FileUtils
import unnamed.StringDecoder

import solvenia.com.App
import solvenia.com.model.JumpModel
import solvenia.com.view.ArticleActivity
import solvenia.com.view.BrowserActivity

object JumpUtils {
    /**
     * Lazy, so App's context is fetched on first use rather than when the object is created.
     */
    val context: Context by lazy { App.getContext() }

    fun handleJump(activity: Activity, jump: JumpModel) {
        // Types outside 0–4 match no branch and do nothing.
        when (jump.type) {
            0 -> openUrl(jump.value)
            1 -> Intent(context, BrowserActivity::class.java).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jump.value)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }
            2 -> FileUtils.run {
                val base = getExternalStoragePath()
                // jump.value goes straight into the path, so "../x" yields "$base/../x.zip", which
                // the next check rejects.
                val output = "$base/${jump.value}.zip"
                val input = context.packageResourcePath
                // Short-circuit order matters: zipping runs only for a path inside base, and
                // sharing only if zipFiles returned true.
                if (isWithinFolder(base, output) && zipFiles(input, output)) {
                    shareFile(activity, output)
                }
            }
            3 -> Intent(context, ArticleActivity::class.java).apply {
                putExtra(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jump.value)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }
            4 -> Intent(context, ArticleActivity::class.java).apply {
                putExtra(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jump.value)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }
        }
    }

    /**
     * canonicalFile resolves ".." and symlinks. Path.startsWith compares whole name elements, so
     * "/a/bc" is not inside "/a/b". The folder itself is excluded.
     */
    private fun isWithinFolder(basePath: String, path: String): Boolean {
        val base = File("$basePath/").canonicalFile.toPath()
        val target = File(path).canonicalFile.toPath()
        return target.startsWith(base) && target != base
    }

    /**
     * Unlike openUrl, this returns the intent unflagged and unstarted.
     */
    fun createViewIntent(url: String) =
        Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url))

    fun openUrl(url: String) {
        Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url)).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(this)
        }
    }
}
