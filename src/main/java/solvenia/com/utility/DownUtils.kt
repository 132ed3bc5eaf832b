/*
 * DownUtils routes a download request for a DownModel down one of several paths, chosen by an
 * integer download type and by settings held on BaseActivity. The paths are a confirm dialog, a
 * redirect to TaskActivity, an installed-app check, or an immediate queued download. Confirmed
 * downloads take one of two routes. One resolves a direct URL through LanzouUtils. The other asks
 * the fastest parsing host through Fuel and parses a JieXiResponse with Gson. Either hands the
 * file URL to BaseActivity.startDownload under a path checked by resolveTarget, or opens the link
 * with an intent. DownloadRecords keeps a name from being queued twice. pendingCheckModel is
 * shared state: handleDownloadType sets it before showAppSelectMenu reads its content.
 */
package solvenia.com.utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.Gravity
import android.widget.LinearLayout
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import java.io.File
import java.io.Reader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppResourceIds
import unnamed.DataRepository
import unnamed.DownloadRecords
import unnamed.FileUtils
import unnamed.StringDecoder
import solvenia.com.App
import solvenia.com.model.AppCheckItem
import solvenia.com.model.AppCheckModel
import solvenia.com.model.DownModel
import solvenia.com.model.JieXiResponse
import solvenia.com.view.AppActivity
import solvenia.com.view.BaseActivity
import solvenia.com.view.TaskActivity

object DownUtils {
    /**
     * The application context is resolved on first use. Activities started from it need
     * FLAG_ACTIVITY_NEW_TASK, because it is not an Activity context.
     */
    val context: Context by lazy { App.getContext() }

    /**
     * Canonicalising both paths resolves ".." segments and symlinks. Kotlin turns a null name into
     * the text "null". The result is the raw concatenation base + name, not the canonical path, so
     * base should end with a separator.
     */
    private fun resolveTarget(base: String, name: String?): String? {
        val baseDir = File(base).canonicalFile
        val target = File(baseDir, name.toString()).canonicalFile
        // The trailing separator stops a sibling such as "/dl2/x" from matching the prefix "/dl".
        // For example, base "/sdcard/dl/" with name "../x.apk" canonicalises to "/sdcard/x.apk".
        // That path does not start with "/sdcard/dl/", so the result is null.
        val prefix = if (baseDir.path.endsWith(File.separator)) baseDir.path else baseDir.path + File.separator
        return if (target.path.startsWith(prefix)) base + name else null
    }

    /**
     * A linear scan over every package the PackageManager returns. Each item in an AppCheckModel
     * triggers a fresh full scan.
     */
    fun isPackageInstalled(packageName: String): Boolean {
        val pm = context.packageManager
        val installedPackages = pm.getInstalledPackages(0)
        for (packageInfo in installedPackages) {
            if (packageName == packageInfo.packageName) {
                return true
            }
        }
        return false
    }

    // 检查包是否存在的另一种方式
    fun checkPackageExists(packageName: String):Boolean {
        // getPackageInfo throws NameNotFoundException for an unknown package, so the catch block
        // is the "not installed" result. No list is scanned here.
        println(packageName)
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            println(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            e.printStackTrace()
            println(Unit)
            return false
        }
    }

    /**
     * Only values 0 to 3 are handled; any other downType does nothing.
     */
    fun handleDownloadType(activity: Activity,downType: Int,model: DownModel) {
        when (downType) {
            0 -> {
                showDownloadDialog(activity,model)
            }
            1 -> {
                val appResponse = DataRepository.getResponse()

                // A null repository response counts as not passed and opens TaskActivity. Type 1
                // shows the dialog only when BaseActivity.userId equals the task answer.
                if (appResponse != null && BaseActivity.userId == appResponse.downtype.task.answer) {
                    showDownloadDialog(activity,model)
                } else {
                    val intent = Intent(context, TaskActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                }
            }
            2 -> {
                val appResponse = DataRepository.getResponse()
                // With a null response, type 2 does nothing. pendingCheckModel is assigned even
                // when appcheck is null, which clears any earlier value.
                appResponse?.let {
                    val appcheck = it.downtype.appcheck
                    pendingCheckModel=appcheck
                    if(appcheck!=null){
                        // 检查所有可能的包名是否安装
                        if (allItemsInstalled(appcheck)) {
                            println(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            showDownloadDialog(activity,model)
                        } else {
                            // 并非所有指定的应用都已安装
                            showAppSelectMenu(appcheck)
                            println(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }else{
                        println(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }

            3 -> {
                // A token in downloadPath is replaced, case-sensitively, with the external storage
                // root plus "/". Type 3 skips the dialogs and the permission request and queues
                // model.url unchanged.
                val viewPath=BaseActivity.downloadPath.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), FileUtils.getExternalStoragePath()+"/",false)

                val target = resolveTarget(viewPath, model.name)
                // When the name would escape the download directory, nothing is queued and no
                // message is shown.
                if (target != null) {
                    BaseActivity.startDownload(
                        model.url ?: "",
                        model.icon ?: "",
                        target
                    )
                    ToastHelper.showSuccess(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }

    fun getMissingItems( model: AppCheckModel): List<AppCheckItem> {
        // The order of model.list is kept. The result is empty when every package is installed.
        return model.list.filter { !isPackageInstalled(it.packageName) }
    }

    fun openDownloadLink(url:String){
        // The action string comes from StringDecoder. The app context forces the new-task flag;
        // openUrl builds the same intent.
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun openUrl(url:String){
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Builds the same intent as openUrl but returns it for the caller to start.
     */
    fun buildViewIntent(url: String): Intent {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url))

        // 添加 FLAG_ACTIVITY_NEW_TASK 标志
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        return intent
    }

    // 检查是否所有项目都已安装
    fun allItemsInstalled(model: AppCheckModel): Boolean {
        return model.list.all { isPackageInstalled(it.packageName) }
    }


    /**
     * Written by handleDownloadType type 2 and read only by showAppSelectMenu for its message
     * text.
     */
    private var pendingCheckModel: AppCheckModel? = null

    fun showDownloadDialog(activity: Activity,model: DownModel) {
        // A downloadMethod that does not match skips every dialog and goes to the web route. In
        // both dialogs, cancel leads to startWebDownload.
        if (BaseActivity.downloadMethod == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            // lanzouType 0 picks the direct-link extraction route; any other value picks the
            // parsing-host route.
            if (BaseActivity.lanzouType == 0) {
                // The second setOkButton and setCancelButton calls attach listeners, while the
                // first calls set the labels. A listener that returns false lets DialogX close the
                // dialog after the click.
                MessageDialog.build()
                    .setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setOkButton(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setCancelButton(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setOkTextInfo(TextInfo()
                        .setFontColor(activity.getColor(AppResourceIds.Color.colorAccent))
                        .setBold(true)
                    )
                    .setButtonOrientation(LinearLayout.VERTICAL)
                    .setTitleIcon(AppResourceIds.Drawable.app_icon)
                    .setOkButton { baseDialog, v -> downloadWithPermission(activity,model) ; false }
                    .setCancelButton { dialog, v -> startWebDownload(activity,model) ; false }
                    .show(activity)
            } else {
                MessageDialog.build()
                    .setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setOkButton(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setCancelButton(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setOkTextInfo(TextInfo()
                        .setFontColor(activity.getColor(AppResourceIds.Color.colorAccent))
                        .setBold(true)
                    )
                    .setButtonOrientation(LinearLayout.VERTICAL)
                    .setTitleIcon(AppResourceIds.Drawable.app_icon)
                    .setOkButton { baseDialog, v -> downloadParsedWithPermission(activity,model) ; false }
                    .setCancelButton { dialog, v -> startWebDownload(activity,model) ; false }
                    .show(activity)
            }
        } else {
            startWebDownload(activity,model)
        }
    }

    /**
     * Two permissions are requested. onGranted still checks one of them again, so a partial grant
     * without it does nothing.
     */
    fun downloadWithPermission(activity: Activity,model: DownModel){
        val permissions = ArrayList<String>()
        XXPermissions.with(activity)
            .permission(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .permission(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (XXPermissions.isGranted(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf())) ) {
                        WaitDialog.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // The directory work, the extraction and the record lookup all run off the
                        // main thread on Dispatchers.Default.
                        CoroutineScope(Dispatchers.Default).launch {

                            val path = FileUtils.getExternalStoragePath()+"/白鸽/下载管理/"
                            // 创建目录
                            val directory = File(path)
                            // mkdirs returns false when the folder already exists, so exists() is
                            // also checked before failing.
                            var  success=directory.mkdirs()

                            if (success || directory.exists()) {
                                println("文件夹已创建或已存在：" + path)
                                // Any exception from LanzouUtils becomes an empty URL, which leads
                                // to the failure toast below.
                                var url = runCatching { LanzouUtils.extractDirectUrl(model.url ?: "") }.getOrNull() ?: ""
                                println(url)
                                val viewPath= BaseActivity.downloadPath.replace(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    ), FileUtils.getExternalStoragePath() + "/", false
                                )
                                // An already recorded name wins over every other outcome. It shows
                                // a toast and queues nothing, even when a URL was resolved.
                                if (DownloadRecords.exists(model.name ?: "")){
                                    ToastHelper.showSuccess(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                }else if (url.isEmpty()){
                                    ToastHelper.showFailure(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                }else{
                                    val target = resolveTarget(viewPath, model.name)
                                    if (target != null) {
                                        // Spaces are stripped from the extracted URL. The name is
                                        // recorded only after startDownload is called.
                                        BaseActivity.startDownload(
                                            url.replace(" ",""),
                                            model.icon ?: "",
                                            target   // 目标存储位置
                                        )
                                        ToastHelper.showSuccess(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        DownloadRecords.record(model.name?:"")
                                    }
                                }
                                // The wait dialog is dismissed whether or not resolveTarget
                                // accepted the name.
                                WaitDialog.dismiss()
                            } else {
                                println("无法创建文件夹：" + path)
                                ToastHelper.showFailure(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                WaitDialog.dismiss()
                            }

                        }
                    }
                }

                // Only a permanent denial opens the permission settings page. An ordinary denial
                // leaves the wait dialog unshown and does nothing.
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(activity, permissions);
                    }
                }
            })
    }

    /**
     * Same permission gate as downloadWithPermission. The file URL, though, comes from a parsing
     * host that receives model.url appended to its base domain.
     */
    fun downloadParsedWithPermission(activity: Activity,model: DownModel){
        val permissions = ArrayList<String>()
        XXPermissions.with(activity)
            .permission(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .permission(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (XXPermissions.isGranted(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        WaitDialog.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        CoroutineScope(Dispatchers.Default).launch {
                            // The callback gets null when no host is chosen. That case, like every
                            // failure on this route, falls back to opening model.url directly.
                            NetworkUtils.findFastestHost(AppActivity.parsingHosts) { baseDomain ->
                                if (baseDomain != null) {
                                    // 构建完整的API URL
                                    val request = FuelManager.instance
                                        .request(
                                            Method.GET, baseDomain + model.url,null
                                        )

                                    val gson = Gson()

                                    // Gson parses the body straight from the reader into a
                                    // JieXiResponse through a TypeToken.
                                    val deserializer = object : ResponseDeserializable<JieXiResponse> {
                                        override fun deserialize(reader: Reader): JieXiResponse? {
                                            val type = object : TypeToken<JieXiResponse>() {}.type
                                            return gson.fromJson<JieXiResponse>(reader, type)
                                        }
                                    }

                                    // Failures here show a toast, dismiss the wait dialog and open
                                    // the raw model.url as a fallback.
                                    request.response(deserializer) { req, res, result ->
                                        when (result) {
                                            is Result.Failure -> {
                                                val error = result.error
                                                ToastHelper.showFailure(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                WaitDialog.dismiss()
                                                openUrl(model.url?:"")
                                            }
                                            is Result.Success -> {
                                                val appResponse = result.value
                                                // The parsed result is handled on the main thread,
                                                // so the directory check and startDownload run there
                                                // on this route.
                                                CoroutineScope(Dispatchers.Main).launch {
                                                    // 主线程更新UI
                                                    if(appResponse.code==200){
                                                        val data = appResponse.data
                                                        // Only code 200 with at least one data entry
                                                        // proceeds, and only the first entry's fileUrl is
                                                        // used.
                                                        if(data!=null&&!data.none()){
                                                            var url = data.first().fileUrl
                                                            val path = FileUtils.getExternalStoragePath()+"/白鸽/下载管理/"
                                                            // 创建目录
                                                            val directory = File(path)
                                                            var  success=directory.mkdirs()

                                                            if (success || directory.exists()) {
                                                                println("文件夹已创建或已存在：" + path)
                                                                val viewPath= BaseActivity.downloadPath.replace(
                                                                    StringDecoder.decode(
                                                                        byteArrayOf(),
                                                                        byteArrayOf()
                                                                    ), FileUtils.getExternalStoragePath() + "/", false
                                                                )
                                                                // As on the direct route, a recorded name shows a
                                                                // toast and skips the download.
                                                                if (DownloadRecords.exists(model.name ?: "")){
                                                                    ToastHelper.showSuccess(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                                }else{
                                                                    val target = resolveTarget(viewPath, model.name)
                                                                    if (target != null) {
                                                                        BaseActivity.startDownload(
                                                                            url.replace(" ",""),
                                                                            model.icon ?: "",
                                                                            target   // 目标存储位置
                                                                        )
                                                                        // Here the record is written before the success
                                                                        // toast, the reverse of the direct route; both
                                                                        // happen only when the target is accepted.
                                                                        DownloadRecords.record(model.name?:"")
                                                                        ToastHelper.showSuccess(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                                    }
                                                                }
                                                                WaitDialog.dismiss()
                                                            } else {
                                                                println("无法创建文件夹：" + path)
                                                                ToastHelper.showFailure(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                                WaitDialog.dismiss()
                                                            }
                                                        }else{
                                                            ToastHelper.showFailure(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                            WaitDialog.dismiss()
                                                            openUrl(model.url?:"")
                                                        }
                                                    }else{
                                                        ToastHelper.showFailure(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                        WaitDialog.dismiss()
                                                        openUrl(model.url?:"")
                                                    }

                                                }
                                            }

                                        }
                                    }
                                }else{
                                    ToastHelper.showFailure(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    WaitDialog.dismiss()
                                    openUrl(model.url?:"")
                                }
                            }
                        }
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(activity, permissions);
                    }
                }
            })

    }

    // 显示应用选择菜单
    fun showAppSelectMenu( model: AppCheckModel) {
        // Only the packages still missing are offered, labelled by their item names.
        val missingItems = getMissingItems(model)
        val itemsArray = missingItems.map { it.name }.toTypedArray()

        // Entries are keyed by display name, so two items with the same name keep only the later
        // URL.
        val urlMap = mutableMapOf<CharSequence, String>()
        missingItems.forEach {
            urlMap[it.name] = it.url
        }

        // The message comes from pendingCheckModel, not from the model parameter, so it is empty
        // unless handleDownloadType set it first.
        BottomMenu.show(itemsArray)
            .setMessage(pendingCheckModel?.content)
            .setMenuTextInfo(TextInfo()
                .setFontColor(context.getColor(AppResourceIds.Color.black))
                .setBold(true)
                .setGravity(Gravity.CENTER)
            )
            .setOnMenuItemClickListener { baseDialog, charSequence, index ->
                val url = urlMap[charSequence]
                // A label with no URL in the map is ignored.
                url?.let { openUrl(it) }
                true
            }
    }

    /**
     * Needs no permission request. It uses the same host selection and parsing as
     * downloadParsedWithPermission, but opens the first fileUrl instead of queuing it.
     */
    fun startWebDownload(activity: Activity,model: DownModel){
        WaitDialog.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        CoroutineScope(Dispatchers.Default).launch {
            // With no reachable host, this route only shows a failure toast. Unlike the parsed
            // route, there is no fallback to model.url.
            NetworkUtils.findFastestHost(AppActivity.parsingHosts) { baseDomain ->
                if (baseDomain != null) {
                    // 构建完整的API URL
                    val request = FuelManager.instance
                        .request(
                            Method.GET,
                            baseDomain + model.url,
                            null
                        )

                    // 创建Gson实例用于解析
                    val gson = Gson()

                    // 创建ResponseDeserializable<JieXiResponse>用于将JSON解析为JieXiResponse对象
                    val deserializer = object : ResponseDeserializable<JieXiResponse> {
                        override fun deserialize(reader: Reader): JieXiResponse? {
                            val type = object : TypeToken<JieXiResponse>() {}.type
                            return gson.fromJson<JieXiResponse>(reader, type)
                        }
                    }

                    // 发起请求
                    request.response(deserializer) { req, res, result ->
                        when (result) {
                            is Result.Failure -> {
                                // A failed request or a failed parse ends with a toast and the
                                // wait dialog closed.
                                val error = result.error
                                ToastHelper.showFailure(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                WaitDialog.dismiss()
                            }
                            is Result.Success -> {
                                // 请求成功，获取JieXiResponse对象
                                val appResponse = result.value
                                // The UI work is moved to the main thread, because the Fuel
                                // callback is not guaranteed to run there.
                                CoroutineScope(Dispatchers.Main).launch {
                                    // 主线程更新UI
                                    if(appResponse.code==200){
                                        val data = appResponse.data
                                        // A missing or empty data list is treated as a failure and
                                        // shows the toast.
                                        if(data!=null&&!data.none()){
                                            val url = data.first().fileUrl
                                            WaitDialog.dismiss()
                                            // The wait dialog is dismissed before the link is
                                            // opened, so it does not stay over the next screen.
                                            openDownloadLink(url)
                                        }else{
                                            ToastHelper.showFailure(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                            WaitDialog.dismiss()
                                        }
                                    }else{
                                        ToastHelper.showFailure(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        WaitDialog.dismiss()
                                    }

                                }

                            }
                        }
                    }
                }else{
                    ToastHelper.showFailure(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    WaitDialog.dismiss()
                }
            }
        }
    }

}
