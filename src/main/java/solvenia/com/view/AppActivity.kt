/*
 * Shows a detail page for one downloadable entry and wires up its download, open, delete,
 * favourite and share actions. onCreate inflates the bindings, creates the ShareHelper and
 * observes dataViewModel. Each emission stores the share settings and host list and then runs the
 * bind method chosen by an intent extra. The bind methods set taskKey, fill the views, install
 * click handlers and start a background fetch through LanzouUtils whose result goes to an image
 * action on the main thread. Downloads for some entries are gated on a share count kept in MMKV:
 * shareCallback.onComplete advances it and onShareSuccess stores the flag that the main button
 * checks.
 */
package solvenia.com.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import coil.Coil
import coil.request.ImageRequest

import com.arialyy.aria.core.Aria
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.util.TextInfo
import com.tencent.mmkv.MMKV

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AppConfig
import unnamed.AppResourceIds
import unnamed.DataRepository
import unnamed.ErrorInfo
import unnamed.FileUtils
import unnamed.ImageLoadUtils
import unnamed.ImageViewer
import unnamed.ShareCallback
import unnamed.ShareHelper
import unnamed.SoftwareInfo
import unnamed.StringDecoder

import solvenia.com.adapter.AdAdapter
import solvenia.com.adapter.RecommendAdapter
import solvenia.com.databinding.ActivityAppActionbarLayoutBinding
import solvenia.com.databinding.ActivityAppBinding
import solvenia.com.databinding.ActivityAppRefreshLayoutBinding
import solvenia.com.model.AppCheckModel
import solvenia.com.model.AppModel
import solvenia.com.model.CpaAppModel
import solvenia.com.model.DownModel
import solvenia.com.model.RecommendModel
import solvenia.com.utility.DownUtils
import solvenia.com.utility.JumpUtils
import solvenia.com.utility.LanzouUtils
import solvenia.com.utility.LogUtils
import solvenia.com.utility.ToastHelper

class AppActivity : BaseActivity() {

    /**
     * Both sub-bindings are taken from rootBinding in onCreate; any bind method or handler
     * touching them before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var refreshBinding: ActivityAppRefreshLayoutBinding
    internal lateinit var actionbarBinding: ActivityAppActionbarLayoutBinding
    /**
     * At most one of these three models is filled per emission, from the intent's parcelable
     * extra; each bind method does nothing when its model is null.
     */
    private var appModel: AppModel? = null
    private var cpaAppModel: CpaAppModel? = null
    private var recommendModel: RecommendModel? = null

    private lateinit var shareHelper: ShareHelper

    /**
     * Set by every bind method as AppConfig.baseUrl followed by the model's id or url, before any
     * click handler that reads it is installed; it is also the key passed to
     * LanzouUtils.fetchAndExtractContent.
     */
    internal lateinit var taskKey: String
    /**
     * Default MMKV instance holding the share counter, the stored share sign and the share-success
     * flag read by the gated download branch.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * Filled from response.downtype.appcheck on each data emission.
     */
    private var appCheck: AppCheckModel? = null

    private lateinit var rootBinding: ActivityAppBinding
    /**
     * Local copy of the favourites list; replaced by every emission of collectList and also
     * updated at once by the star toggle, so a second tap works from the new list before the store
     * emits again.
     */
    internal var appList: List<AppModel> = emptyList()


    /**
     * Handed both to shareToQQ and to ShareHelper.onActivityResultData, so a share outcome arrives
     * here whichever path returns it.
     */
    val shareCallback = object : ShareCallback {
        override fun onError(error: ErrorInfo) {
            // 分享出错时调用
            println(error.toString())
        }

        override fun onWarning(code: Int) {
        }

        // Runs after each finished share and decides whether to ask for another share or to mark
        // the share requirement as met.
        override fun onComplete(response: Any?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            try {
                // Writes downloadCount2 + 1 back to MMKV, so each completed share raises the
                // stored count by exactly one.
                MMKV.defaultMMKV().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), downloadCount2 + 1)
                // downloadCount2 is read again here, after the write; for example, with
                // shareCountText "3" and a value of 2 read here, the result is 1 and the dialog
                // asks for one more share, while at 3 or more onShareSuccess runs.
                val remainingShareTimes = Integer.parseInt(shareCountText) - downloadCount2
                if (remainingShareTimes > 0) {
                    showShareDialog(remainingShareTimes)
                } else {
                    // 分享完成
                    println("" + downloadCount2)
                    println("" + Integer.parseInt(shareCountText))
                    println("666" + remainingShareTimes)
                    onShareSuccess()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                println(Unit)
            }
        }

        override fun onCancel() {
        }
    }

    companion object {

        /**
         * Shared by every instance through the companion object; each data emission overwrites it
         * with response.lanzou.parsing.
         */
        var parsingHosts: List<String> = emptyList()

    }

    /**
     * Packs the title, content, URL and image into a Bundle together with one integer entry and
     * one fixed string entry, then starts the share through shareHelper, which onCreate must have
     * created first; the outcome reaches shareCallback.
     */
    fun share(
        shareTitle: String,
        shareContent: String,
        shareUrl: String,
        shareImg: String
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        "Title: $shareTitle, Content: $shareContent, URL: $shareUrl, Image: $shareImg"

        val params = Bundle()
        params.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        params.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), shareTitle)
        params.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), shareContent)
        params.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), shareUrl)
        params.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), shareImg)
        params.putString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        shareHelper.shareToQQ(this, params, shareCallback)
        // Recorded only after shareToQQ has returned.
        startTime = System.currentTimeMillis()

    }

    private var startTime = 0L

    fun handleDownloadTime(count: Int) {
        Integer.parseInt(shareCountText)
    }

    /**
     * Builds a view intent for the parsed URL without any flags, unlike openUrl.
     */
    fun getViewIntent(url: String): Intent {
        return Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url))
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK starts the target in its own task.
     */
    private fun openUrl(url: String) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    // 已分享次数
    private val downloadCount2: Int
        get() = mmkv.decodeInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))


    /**
     * True only when shareCountText parses and the stored count is below it: "3" with 1 stored
     * gives true, "3" with 3 gives false, and non-numeric text gives false.
     */
    fun hasRemainingShare(): Boolean {
        return try {
            val remaining = Integer.parseInt(shareCountText) - downloadCount2
            remaining > 0
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Does nothing when DataRepository has no response; otherwise the OK button triggers share
     * again with the response's graphic fields, which continues the share → onComplete → dialog
     * loop until the count is reached.
     */
    private fun showShareDialog(
        remainingCount: Int
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        "" + remainingCount

        // The share content comes from DataRepository.getResponse(), not from the response stored
        // by the observer in onCreate.
        val model = DataRepository.getResponse()
        if (model != null) {
            val message = "您还需要QQ分享 " + remainingCount + ""

            MessageDialog.build()
                .setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setMessage(message)
                .setOkButton(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setCancelButton(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setOkTextInfo(
                    TextInfo()
                        .setFontColor(getColor(AppResourceIds.Color.colorPrimary))
                        .setBold(true)
                )
                .setButtonOrientation(LinearLayout.VERTICAL)
                .setTitleIcon(AppResourceIds.Drawable.app_icon)
                .setOkButton { _, _ ->
                    share(
                        model.downtype.share.graphic.title,
                        model.downtype.share.graphic.content,
                        model.downtype.share.graphic.url,
                        model.downtype.share.graphic.img
                    )
                    false
                }
                .show(this)
        }
    }

    /**
     * Fills the page for an AppModel, tracks whether the file is already on disk and installs the
     * delete, main, favourite and collect handlers; the main button's behaviour depends on the
     * text the existence check puts in mainText.
     */
    fun bindAppModel() {
        val model = appModel
        if (model != null) {
            taskKey = AppConfig.baseUrl + "" + model.id

            actionbarBinding.titleIcon.visibility = View.VISIBLE
            refreshBinding.linear6.visibility = View.VISIBLE

            val postimg = model.pIco
            val icoUrl: String
            // For example, pIco 1 with a non-null ico takes the image path built from ico; pIco 0
            // or null, or a null ico, falls back to a type image built from model.icon plus
            // "_max.gif".
            if (postimg != null && postimg.toInt() == 1 && model.ico != null) {
                icoUrl = "https://image.woozooo.com/image/ico/" + model.ico
            } else {
                icoUrl = "https://assets.woozooo.com/assets/images/type/" + model.icon + "_max.gif"
            }
            // The same download-folder path formula is repeated in the delete and main handlers;
            // all three must stay identical or delete and open will miss the file. A null nameAll
            // yields a name of only "." plus the icon.
            val path = FileUtils.getExternalStoragePath() + "/白鸽/下载管理/" +
                    FileUtils.stripSuffix(model.nameAll ?: "") + "." + (model.icon ?: "")
            val file = File(path)
            // When the file is already on disk the delete icon is shown and mainText is set to one
            // of two labels chosen by model.icon; the main handler later compares against these
            // labels.
            if (file.exists()) {
                actionbarBinding.shareIcon.visibility = View.VISIBLE

                ImageLoadUtils.loadImage(
                    actionbarBinding.shareIcon,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                if (model.icon == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    refreshBinding.mainText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    refreshBinding.mainText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }

            // 删除已下载的文件
            actionbarBinding.shareIcon.setOnClickListener {
                // Deletes the downloaded path recursively, then hides the delete icon and resets
                // mainText, which sends the next tap on the main button down the download branch.
                FileUtils.deleteRecursively(
                    FileUtils.getExternalStoragePath() + "/白鸽/下载管理/" +
                            FileUtils.stripSuffix(model.nameAll ?: "") + "." + (model.icon ?: "")
                )
                actionbarBinding.shareIcon.visibility = View.GONE
                refreshBinding.mainText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            // Branches on the label currently shown: the first label downloads, the second opens
            // the file through FileUtils.openFile, and anything else opens it through a view
            // intent with a MIME type.
            refreshBinding.main.setOnClickListener {
                val text = refreshBinding.mainText.text
                val fileName = FileUtils.stripSuffix(model.nameAll ?: "") + "." + (model.icon ?: "")
                if (text == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    // An intent extra of 3 marks a download that needs sharing first; any other
                    // value, default 0, downloads straight away with that value as the download
                    // type.
                    if (intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0) == 3) {
                        // 需要先分享才能下载
                        val response = DataRepository.getResponse()
                        if (response != null) {
                            // A stored sign equal to the response's sign keeps the existing
                            // progress; a different sign takes the else branch, which zeroes the
                            // counters, so changing the sign in the response makes users share
                            // again.
                            if (mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") == response.downtype.share.sign) {
                                // Once the success flag is set the download starts with type 0,
                                // not with the intent's value.
                                if (mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
                                    val name = FileUtils.stripSuffix(model.nameAll ?: "") + "." + (model.icon ?: "")
                                    val mode = DownModel(name, icoUrl, taskKey)
                                    DownUtils.handleDownloadType(this, 0, mode)
                                } else {
                                    // For example, fxcs "5" and a stored count of 2 show 3 as the
                                    // remaining shares; a missing count reads as 0.
                                    val remaining = Integer.parseInt(response.downtype.share.fxcs) -
                                            mmkv.decodeInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                                    MessageDialog.build()
                                        .setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        .setMessage("您还需要QQ分享" + remaining + "")
                                        .setOkButton(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        .setCancelButton(response.downtype.share.button2)
                                        .setOkTextInfo(
                                            TextInfo()
                                                .setFontColor(getColor(AppResourceIds.Color.colorPrimary))
                                                .setBold(true)
                                        )
                                        .setButtonOrientation(LinearLayout.VERTICAL)
                                        .setTitleIcon(AppResourceIds.Drawable.app_icon)
                                        .setOkButton { _, _ ->
                                            share(
                                                response.downtype.share.graphic.title,
                                                response.downtype.share.graphic.content,
                                                response.downtype.share.graphic.url,
                                                response.downtype.share.graphic.img
                                            )
                                            false
                                        }
                                        .setCancelButton { _, _ ->
                                            JumpUtils.handleJump(this, response.downtype.share.jump)
                                            // Cancel jumps to the response's share.jump target via
                                            // JumpUtils.
                                            true
                                        }
                                        .show(this)
                                }
                            } else {
                                // 分享标识变化，重置分享状态
                                mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                                // The success flag is cleared together with the counter.
                                mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                // The new sign is stored, so later taps with the same response
                                // take the matching-sign branch above.
                                mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), response.downtype.share.sign)
                                // The first prompt after a reset uses the response's own
                                // description and button labels instead of the remaining-count
                                // message.
                                MessageDialog.build()
                                    .setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    .setMessage(response.downtype.share.dec)
                                    .setOkButton(response.downtype.share.button1)
                                    .setCancelButton(response.downtype.share.button2)
                                    .setOkTextInfo(
                                        TextInfo()
                                            .setFontColor(getColor(AppResourceIds.Color.colorPrimary))
                                            .setBold(true)
                                            .setGravity(17)
                                    )
                                    .setButtonOrientation(LinearLayout.VERTICAL)
                                    .setTitleIcon(AppResourceIds.Drawable.app_icon)
                                    .setOkButton { _, _ ->
                                        share(
                                            response.downtype.share.graphic.title,
                                            response.downtype.share.graphic.content,
                                            response.downtype.share.graphic.url,
                                            response.downtype.share.graphic.img
                                        )
                                        false
                                    }
                                    .setCancelButton { _, _ ->
                                        JumpUtils.handleJump(this, response.downtype.share.jump)
                                        true
                                    }
                                    .show(this)
                            }
                        }
                    } else {
                        // Built the same way as in the gated branch, with the intent's download
                        // type passed through unchanged.
                        val name = FileUtils.stripSuffix(model.nameAll ?: "") + "." + (model.icon ?: "")
                        val mode = DownModel(name, icoUrl, taskKey)
                        DownUtils.handleDownloadType(
                            this,
                            intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0),
                            mode
                        )
                    }
                } else if (text == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    // The authority is the package name plus ".fileProvider", matching the one
                    // given to ShareHelper in onCreate; FileProvider only resolves URIs for an
                    // authority the app declares.
                    val authority = packageName + ".fileProvider"
                    val apkPath = FileUtils.getExternalStoragePath() + "/白鸽/下载管理/" + fileName
                    FileUtils.openFile(this, authority, File(apkPath))
                } else {
                    val openPath = FileUtils.getExternalStoragePath() + "/白鸽/下载管理/" + fileName
                    val openFile = File(openPath)
                    // MimeTypeMap returns null for an unknown extension, in which case the intent
                    // carries a URI without a type.
                    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(openFile.extension)
                    // getUriForFile throws IllegalArgumentException when the file is outside the
                    // provider's configured paths.
                    val uri = FileProvider.getUriForFile(this, packageName + ".fileProvider", openFile)
                    val openIntent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    openIntent.setDataAndType(uri, mimeType)
                    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI
                    // without storage access of its own.
                    openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    try {
                        startActivity(openIntent)
                    } catch (e: ActivityNotFoundException) {
                        // Only the case of no app able to handle the intent is caught; the failure
                        // is shown as a toast.
                        ToastHelper.showFailure(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }

            // Collection runs in lifecycleScope, so it stops when the activity is destroyed; each
            // emission replaces appList and sets selected when any saved entry has the same
            // nameAll.
            lifecycleScope.launch {
                settingsDataStore.collectList.collect { list ->
                    appList = list
                    selected = list.any { it.nameAll == model.nameAll }
                    if (selected) {
                        actionbarBinding.titleIcon.setImageResource(AppResourceIds.Drawable.starm)
                    }
                }
            }

            // 收藏 / 取消收藏
            actionbarBinding.titleIcon.setOnClickListener {
                // Removal matches on nameAll, so every saved entry with that name is dropped;
                // adding appends the current model to appList.
                if (selected) {
                    println(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    selected = false
                    val list = appList.filter { it.nameAll != model.nameAll }
                    appList = list
                    // This scope is not tied to the activity, so the save keeps running if the
                    // page closes right after the tap.
                    CoroutineScope(Dispatchers.IO).launch {
                        CollectListSaver(this@AppActivity, list).save()
                    }
                    tintIcon(actionbarBinding.titleIcon, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    actionbarBinding.titleIcon.setImageResource(AppResourceIds.Drawable.stara)
                } else {
                    selected = true
                    println(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val list = appList + model
                    appList = list
                    CoroutineScope(Dispatchers.IO).launch {
                        CollectListSaver(this@AppActivity, list).save()
                    }
                    tintIcon(actionbarBinding.titleIcon, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    actionbarBinding.titleIcon.setImageResource(AppResourceIds.Drawable.starm)
                }
            }

            // Animates the layout changes made below in this frame, such as the views made visible
            // and the new texts.
            TransitionManager.beginDelayedTransition(rootBinding.container, AutoTransition())

            // Coil loads asynchronously into the target view with a crossfade; the request is only
            // enqueued here.
            val iconView = refreshBinding.imageview1
            val loader = Coil.imageLoader(iconView.context)
            val builder = ImageRequest.Builder(iconView.context).data(icoUrl).target(iconView)
            builder.crossfade(true)
            loader.enqueue(builder.build())

            refreshBinding.textview1.text = FileUtils.stripSuffix(model.nameAll ?: "")

            // With a time value the subtitle is size plus time; otherwise, only when pIco is 1, it
            // is built from at most three pieces of ico, and in every other case textview2 keeps
            // its previous text.
            if (model.time != null) {
                refreshBinding.textview2.text = "${model.size}${model.time}"
            } else {
                val pIco = model.pIco
                if (pIco != null && pIco.toInt() == 1) {
                    val sub = model.ico?.split(*arrayOf<String>())?.take(3)
                        ?.joinToString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val formatted = sub?.replace(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    refreshBinding.textview2.text = "${model.size}$formatted"
                }
            }
            refreshBinding.type.text = model.icon

            // 协程解析更新内容
            lifecycleScope.launch(Dispatchers.IO) {
                // The fetch runs on the IO dispatcher and its result, or "" when it is null, is
                // handed to AppActivityImageAction on the main thread; any exception is printed
                // and the page stays as it is.
                try {
                    val updateContent = LanzouUtils.fetchAndExtractContent(taskKey)
                    withContext(Dispatchers.Main) {
                        AppActivityImageAction(updateContent ?: "", this@AppActivity, model).execute()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                    }
                }
            }
        }
    }

    /**
     * Fills the page for a CpaAppModel; unlike bindAppModel there is no file check, favourite
     * toggle or background fetch, and the entry also gets a preview image and a description.
     */
    fun bindCpaModel() {
        val model = cpaAppModel
        if (model != null) {
            taskKey = AppConfig.baseUrl + "" + model.url

            val iconView = refreshBinding.imageview1
            val loader = Coil.imageLoader(iconView.context)
            val builder = ImageRequest.Builder(iconView.context).data(model.icon).target(iconView)
            builder.crossfade(true)
            loader.enqueue(builder.build())

            refreshBinding.textview1.text = FileUtils.stripSuffix(model.name)

            refreshBinding.textview2.text = "${model.size}${model.date}"
            refreshBinding.type.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            refreshBinding.main.setOnClickListener {
                // URLs without the decoded marker open externally through openUrl; the rest are
                // downloaded with the raw model.url as key rather than taskKey.
                if (!model.url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    openUrl(model.url)
                } else {
                    val down = DownModel(model.name, model.icon, model.url)
                    println(model.url)
                    val handles = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                    DownUtils.handleDownloadType(this, handles, down)
                }
            }

            // Opens a single-image viewer for model.img with zooming disabled, animated from the
            // preview view.
            refreshBinding.imageview.setOnClickListener {
                ImageViewer.Builder(this, listOf(model.img)) { view, url ->
                    Coil.imageLoader(view!!.context)
                        .enqueue(ImageRequest.Builder(view.context).data(url).target(view).build())
                }.allowZooming(false).withTransitionFrom(refreshBinding.imageview).show()
            }

            val previewImage = refreshBinding.imageview
            val previewLoader = Coil.imageLoader(previewImage.context)
            val previewBuilder = ImageRequest.Builder(previewImage.context).data(model.img).target(previewImage)
            previewBuilder.crossfade(true)
            previewLoader.enqueue(previewBuilder.build())

            refreshBinding.tvTest.text = model.desc
        }
    }

    /**
     * Fills the page from appModel using ico as the icon; it installs no delete or favourite
     * handlers and always downloads through the intent's download type.
     */
    fun bindIcoModel() {
        val model = appModel
        if (model != null) {
            val iconView = refreshBinding.imageview1
            val loader = Coil.imageLoader(iconView.context)
            val builder = ImageRequest.Builder(iconView.context).data(model.ico).target(iconView)
            builder.crossfade(true)
            loader.enqueue(builder.build())

            refreshBinding.textview1.text = FileUtils.stripSuffix(model.nameAll ?: "")
            refreshBinding.textview2.text = "${model.size}${model.time}"
            refreshBinding.type.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            taskKey = AppConfig.baseUrl + "" + model.id

            refreshBinding.main.setOnClickListener {
                val down = DownModel(model.nameAll, model.ico, taskKey)

                DownUtils.handleDownloadType(
                    this,
                    intent.getIntExtra(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        0
                    ),
                    down
                )
            }

            // Same fetch-and-hand-off as in bindAppModel, using the taskKey set above.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val updateContent = LanzouUtils.fetchAndExtractContent(taskKey)
                    withContext(Dispatchers.Main) {
                        AppActivityImageAction(updateContent ?: "", this@AppActivity, model).execute()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                    }
                }
            }
        }
    }

    /**
     * Fills the page for a RecommendModel; the icon is requested a second time after the
     * transition starts, so the loaded image is part of the animated layout.
     */
    fun bindRecommendModel() {
        val model = recommendModel
        if (model != null) {
            taskKey = AppConfig.baseUrl + "" + model.url
            val icon = model.icon

            val iconView = refreshBinding.imageview1
            val loader = Coil.imageLoader(iconView.context)
            val builder = ImageRequest.Builder(iconView.context).data(model.icon).target(iconView)
            builder.crossfade(true)
            loader.enqueue(builder.build())

            refreshBinding.main.setOnClickListener {
                DownUtils.handleDownloadType(
                    this,
                    intent.getIntExtra(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        0
                    ),
                    DownModel(model.name, icon, taskKey)
                )
            }

            TransitionManager.beginDelayedTransition(rootBinding.container, AutoTransition())

            val iconView2 = refreshBinding.imageview1
            val loader2 = Coil.imageLoader(iconView2.context)
            val builder2 = ImageRequest.Builder(iconView2.context).data(icon).target(iconView2)
            builder2.crossfade(true)
            loader2.enqueue(builder2.build())

            refreshBinding.textview1.text = FileUtils.stripSuffix(model.name ?: "")

            refreshBinding.textview2.text = "${model.size}${model.date}"
            refreshBinding.type.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val updateContent = LanzouUtils.fetchAndExtractContent(taskKey)
                    withContext(Dispatchers.Main) {
                        // Inside withContext `this` is the coroutine scope, which is what the
                        // AppActivityImageLoader instance is invoked with.
                        AppActivityImageLoader(updateContent ?: "", this@AppActivity)(this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                    }
                }
            }
        }
    }

    /**
     * Clamped at zero: shareCountText "3" with 5 stored shares gives 0, not -2, and unparsable
     * text also gives 0.
     */
    fun getRemainingDownloads(): Int {
        return try {
            val remaining = Integer.parseInt(shareCountText) - downloadCount2
            if (remaining > 0) remaining else 0
        } catch (e: Exception) {
            // 如果解析失败，也返回0
            0
        }
    }

    /**
     * Both values are overwritten by each data emission.
     */
    internal var shareInfo: String? = null
    internal var descImg: String? = null

    /**
     * Only results with request code 10103 are passed to ShareHelper, with shareCallback, so the
     * share outcome is delivered to onComplete, onError or onCancel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10103) {
            println(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            ShareHelper.onActivityResultData(requestCode, resultCode, data, shareCallback)
        }
    }

    /**
     * Favourite state of the shown entry, written both by the collectList collector and by the
     * star toggle.
     */
    var selected = false


    /**
     * Stores true for the success flag, logs it and shows a success tip; the gated branch of the
     * main button reads a boolean flag before downloading.
     */
    fun onShareSuccess() {
        mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        PopTip.build()
            .setMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .iconSuccess()
            .show(this)
    }

    /**
     * Empty until the first data emission stores response.downtype.share.fxcs; every parse of it
     * before then fails and is treated as no shares remaining.
     */
    private var shareCountText = ""

    /**
     * The order matters: bindings exist before setContentView and before any handler, shareHelper
     * exists before any share, and the observer comes last so the bind methods find everything
     * ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rootBinding = ActivityAppBinding.inflate(layoutInflater)
        actionbarBinding = rootBinding.actionbarLayout
        refreshBinding = rootBinding.refreshLayout
        setContentView(rootBinding.container)

        // Registers this activity with Aria for download callbacks.
        Aria.download(this).register()

        ImageLoadUtils.loadImage(actionbarBinding.titleIcon, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ImageLoadUtils.loadImage(actionbarBinding.backIcon, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ImageLoadUtils.loadImage(actionbarBinding.menuIcon, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ImageLoadUtils.loadImage(actionbarBinding.shareIcon, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        refreshBinding.news.layoutManager = LinearLayoutManager(this)
        // The recommendation list scrolls horizontally; the ad list keeps the default vertical
        // layout.
        refreshBinding.tj.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        tintIcon(actionbarBinding.titleIcon, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tintIcon(actionbarBinding.menuIcon, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tintIcon(actionbarBinding.backIcon, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // Uses the same ".fileProvider" authority as the open handler.
        shareHelper = ShareHelper.createInstance(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            applicationContext,
            applicationContext.packageName + ".fileProvider"
        )
        ShareHelper.setPermissionGranted(true)

        actionbarBinding.menuIcon.setOnClickListener {
            startActivity(Intent(this, DownActivity::class.java))
        }

        actionbarBinding.backIcon.setOnClickListener {
            finish()
        }

        val viewModel = dataViewModel
        // Every emission runs the matching bind method again, replacing listeners and starting a
        // new collector and fetch, and also rebuilds both adapters.
        viewModel.data.observe(this) { response ->
            shareInfo = response.info.share
            appCheck = response.downtype.appcheck
            println(response.downtype.appcheck.img)
            descImg = response.info.descimg
            shareCountText = response.downtype.share.fxcs
            parsingHosts = response.lanzou.parsing
            if (response.visible.recommend) {
                refreshBinding.linear9.visibility = View.VISIBLE
            }
            if (response.visible.ad) {
                refreshBinding.news.visibility = View.VISIBLE
            }
            // Each of the four checks is a separate if rather than an else-if; the extra decides
            // which parcelable is read and which bind method fills the page.
            if (intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ==
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) {
                appModel = intent.getParcelableExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                bindAppModel()
            }
            if (intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ==
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) {
                cpaAppModel = intent.getParcelableExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                bindCpaModel()
            }
            if (intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ==
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) {
                // Reads into appModel, the same field bindAppModel uses, but fills the page
                // through bindIcoModel.
                appModel = intent.getParcelableExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                bindIcoModel()
            }
            if (intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ==
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) {
                recommendModel = intent.getParcelableExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                bindRecommendModel()
            }
            // The ad adapter gets response.banner.ad and the horizontal list gets
            // response.recommend; both are set even when those sections were not made visible
            // above.
            val adAdapter = AdAdapter(this, response.banner.ad)
            refreshBinding.news.adapter = adAdapter
            val recommendAdapter = RecommendAdapter(response.recommend)
            refreshBinding.tj.adapter = recommendAdapter
        }

    }

    // Tints an icon. Its colour strings are hidden (""), so the app's own icon tint stands in for the parsed colour.
    internal fun tintIcon(view: ImageView, color: String) = view.setColorFilter(getColor(AppResourceIds.Color.color_control_normal))

    /**
     * Concatenates title, version, developer and description; trimIndent then drops the trailing
     * blank line the literal adds, so the result has no trailing newline or padding.
     */
    fun formatSoftwareInfo(software: SoftwareInfo): String {

        return ("" + software.title() +
                "" + software.version() + "" +
                software.developer() + "" + software.description() + "\n        ").trimIndent()
    }

}
