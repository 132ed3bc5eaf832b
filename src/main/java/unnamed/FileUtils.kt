/*
 * Provides file helpers for an Android app: copying a file into a directory created on demand,
 * recursive deletion, name normalization, opening or sharing files through FileProvider content
 * URIs, and packing a file or folder into a zip. zipFiles opens one ZipOutputStream and passes it
 * to addToZip, which recurses through folders and builds entry names from a growing prefix.
 * addToZip rethrows I/O errors, and zipFiles turns any of them into a false result. The intent
 * helpers need a FileProvider authority that covers the given file.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object FileUtils {
    // 拷贝文件得到新的文件地址
    @Throws(IOException::class)
    fun copyFile(fromFile: String, toFile: String, newFileName: String) {
        val sourceFile = File(fromFile)
        val targetDir = File(toFile)

        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }

        // The copy is written to targetDir/newFileName, and outputStream truncates any existing
        // file at that path.
        val targetFile = File(targetDir, newFileName)
        sourceFile.inputStream().use { input ->
            targetFile.outputStream().use { output ->
                val buffer = ByteArray(1024)
                var length: Int
                // read returns -1 at end of stream, which ends the loop; a 2500-byte file is
                // written as 1024, 1024 and 452 bytes.
                while ((input.read(buffer).also { length = it }) > 0) {
                    output.write(buffer, 0, length)
                }
            }
        }
    }

    // 递归删除文件夹下的所有子目录
    fun deleteRecursively(path: String) {
        val dir = File(path)
        if (!dir.exists()) return

        if (dir.isFile) {
            dir.delete()
            return
        }

        // Children are removed first because File.delete fails on a non-empty folder; if listFiles
        // returns null, only the folder itself is tried.
        dir.listFiles()?.forEach { file ->
            if (file.isDirectory) deleteRecursively(file.absolutePath)
            if (file.isFile) file.delete()
        }
        dir.delete()
    }

    // 获得手机内存地址
    fun getExternalStoragePath(): String {
        return Environment.getExternalStorageDirectory().absolutePath
    }

    // 通过intent打开文件
    fun openFile(context: Context, supportFileProvider: String, file: File) {
        // 通过Intent 打开
        val intent = Intent(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        // NEW_TASK is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addCategory(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )

        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        val contentUri = FileProvider.getUriForFile(context, supportFileProvider, file)
        // The read grant lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(
            contentUri,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        context.startActivity(intent)
    }

    // 判断文件是否存在
    fun exists(str: String): Boolean {
        return File(str).exists()
    }

    // 去掉标题中已知的后缀名
    fun stripSuffix(title: String): String {
        // Suffix matching runs on the normalized text, so it also decides the returned value when
        // nothing matches.
        val normalizedTitle = normalizeName(title)
        if (normalizedTitle.isNotEmpty()) {
            val extensionsArray = arrayOf<String>()
            for (index in extensionsArray.indices) {
                val i = extensionsArray[index]
                if (normalizedTitle.endsWith(i) || normalizedTitle.contains("$i.")) {
                    // Keeps the text before the last occurrence of the matched suffix, which may
                    // sit mid-string when it matched through contains.
                    return normalizedTitle.substring(0, normalizedTitle.lastIndexOf(i))
                }
            }
        }
        return normalizedTitle
    }

    fun normalizeName(input: String): String {
        val regex = Regex(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        // Each regex match becomes a single space.
        return input.replace(regex, " ")
    }

    // 分享文件
    fun shareFile(context: Activity, filePath: String) {
        val file = File(filePath)
        if (file.exists()) {
            val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The authority is the package name plus ".fileProvider", so the provider must be
            // declared under that name.
            val uri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".fileProvider",
                file
            )
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), uri)
            intent.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // A missing file skips this silently; the chooser lets the user pick a target app each
            // time.
            context.startActivity(
                Intent.createChooser(intent, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        }
    }

    // 压缩文件夹为 zip
    fun zipFiles(sourcePath: String, zipFilePath: String): Boolean {
        println(sourcePath)
        println(zipFilePath)
        var succeeded = true
        var zos: ZipOutputStream? = null
        try {
            val zipFile = File(zipFilePath)
            val sourceFile = File(sourcePath)
            // FileOutputStream creates or truncates the zip, and a missing parent folder throws
            // here, which makes the method return false.
            zos = ZipOutputStream(FileOutputStream(zipFile))

            // 判断sourceFile是否为文件
            if (sourceFile.isFile) {
                addToZip(zos, sourceFile, "")
            } else {
                // sourceFile不是一个文件，那么它就是一个文件夹
                sourceFile.listFiles()?.forEach { file ->
                    addToZip(zos, file, "")
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            succeeded = false
        } finally {
            // 关闭流
            try {
                // Closing writes the zip's central directory, so a failure here also means false.
                zos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
                succeeded = false
            }
        }
        return succeeded
    }

    @Throws(IOException::class)
    fun addToZip(zos: ZipOutputStream, file: File, baseDir: String) {
        var fis: FileInputStream? = null
        try {
            if (!file.isDirectory) {
                val buffer = ByteArray(4096)
                fis = FileInputStream(file)
                // The entry name is the prefix plus the file name; prefix "docs/" and file "a.txt"
                // give "docs/a.txt".
                val zipEntry = ZipEntry("$baseDir${file.name}")
                zos.putNextEntry(zipEntry)

                var count: Int
                while (fis.read(buffer).also { count = it } != -1) {
                    zos.write(buffer, 0, count)
                }
                zos.closeEntry()
            } else {
                val files = file.listFiles()
                if (files != null && files.isNotEmpty()) {
                    // 递归处理文件夹
                    for (childFile in files) {
                        // Each level appends the folder name and a slash, so "docs" inside ""
                        // gives children the prefix "docs/".
                        addToZip(zos, childFile, "$baseDir${file.name}/")
                    }
                } else {
                    // 空文件夹
                    val zipEntry = ZipEntry("$baseDir${file.name}/")
                    zos.putNextEntry(zipEntry)
                    zos.closeEntry()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Rethrowing stops the whole zip in zipFiles instead of skipping this file.
            throw e
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
