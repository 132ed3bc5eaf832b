package solvenia.com.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import coil.request.ImageRequest

import com.arialyy.aria.core.Aria
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.util.TextInfo
import com.tencent.mmkv.MMKV

import java.io.File

import kotlinx.coroutines.CoroutineScope

import unnamed.AppConfig
import unnamed.AppResourceIds
import unnamed.CoroutineDispatchers
import unnamed.DataRepository
import unnamed.ErrorInfo
import unnamed.FileUtils
import unnamed.ImageLoadUtils
import unnamed.ImageLoaderProvider
import unnamed.ImageViewer
import unnamed.ShareCallback
import unnamed.ShareHelper
import unnamed.SoftwareInfo
import unnamed.StringDecoder
import unnamed.launch
import unnamed.withContext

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

class AppActivity : BaseActivity() {

    private lateinit var refreshBinding: ActivityAppRefreshLayoutBinding
    private lateinit var actionbarBinding: ActivityAppActionbarLayoutBinding
    private var appModel: AppModel? = null
    private var cpaAppModel: CpaAppModel? = null
    private var recommendModel: RecommendModel? = null

    private lateinit var shareHelper: ShareHelper

    private lateinit var taskKey: String
    private val mmkv: MMKV = MMKV.defaultMMKV()

    private var appCheck: AppCheckModel? = null

    private lateinit var rootBinding: ActivityAppBinding
    private var appList: List<AppModel> = emptyList()


    val shareCallback = object : ShareCallback {
        override fun onError(error: ErrorInfo) {
            // 分享出错时调用
            println(error.toString())
        }

        override fun onWarning(code: Int) {
        }

        override fun onComplete(response: Any?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            try {
                MMKV.defaultMMKV().O(StringDecoder.decode(byteArrayOf(), byteArrayOf()), downloadCount2 + 1)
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

        var parsingUrls: List<String> = emptyList()

    }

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
        startTime = System.currentTimeMillis()

    }

    private var startTime = 0L

    fun handleDownloadTime(count: Int) {
        Integer.parseInt(shareCountText)
    }

    fun getViewIntent(url: String): Intent {
        return Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url))
    }

    private fun openUrl(url: String) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    // 已分享次数
    private val downloadCount2: Int
        get() = mmkv.s(StringDecoder.decode(byteArrayOf(), byteArrayOf()))


    fun hasRemainingShare(): Boolean {
        return try {
            val remaining = Integer.parseInt(shareCountText) - downloadCount2
            remaining > 0
        } catch (e: Exception) {
            false
        }
    }

    private fun showShareDialog(
        remainingCount: Int
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        "" + remainingCount

        val model = DataRepository.getResponse()
        if (model != null) {
            val message = "您还需要QQ分享 " + remainingCount + ""

            MessageDialog.h2()
                .S3(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .s3(message)
                .z3(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .b3(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .C3(
                    TextInfo()
                        .j(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        .i(true)
                )
                .X2(1)
                .T3(AppResourceIds.drawable.app_icon)
                .y3 { _, _ ->
                    share(
                        model.downtype.share.graphic.title,
                        model.downtype.share.graphic.content,
                        model.downtype.share.graphic.url,
                        model.downtype.share.graphic.img
                    )
                    false
                }
                .g4(this)
        }
    }

    fun bindAppModel() {
        val model = appModel
        if (model != null) {
            taskKey = AppConfig.getBaseUrl() + "" + model.id

            actionbarBinding.favoriteButton.visibility = View.VISIBLE
            refreshBinding.detailLayout.visibility = View.VISIBLE

            val postimg = model.pIco
            val icoUrl: String
            if (postimg != null && postimg.toInt() == 1 && model.ico != null) {
                icoUrl = "https://image.woozooo.com/image/ico/" + model.ico
            } else {
                icoUrl = "https://assets.woozooo.com/assets/images/type/" + model.icon + "_max.gif"
            }
            val path = FileUtils.getExternalStoragePath() + "/小虎队/下载管理/" +
                    FileUtils.stripSuffix(model.nameAll ?: "") + "." + (model.icon ?: "")
            val file = File(path)
            if (file.exists()) {
                actionbarBinding.deleteButton.visibility = View.VISIBLE

                ImageLoadUtils.loadIcon(
                    actionbarBinding.deleteButton,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                if (model.icon == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    refreshBinding.actionText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    refreshBinding.actionText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }

            // 删除已下载的文件
            actionbarBinding.deleteButton.setOnClickListener {
                FileUtils.deleteFile(
                    FileUtils.getExternalStoragePath() + "/小虎队/下载管理/" +
                            FileUtils.stripSuffix(model.nameAll ?: "") + "." + (model.icon ?: "")
                )
                actionbarBinding.deleteButton.visibility = View.GONE
                refreshBinding.actionText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            refreshBinding.downloadButton.setOnClickListener {
                val text = refreshBinding.actionText.text
                val fileName = FileUtils.stripSuffix(model.nameAll ?: "") + "." + (model.icon ?: "")
                if (text == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    if (intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0) == 3) {
                        // 需要先分享才能下载
                        val response = DataRepository.getResponse()
                        if (response != null) {
                            if (mmkv.z(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") == response.downtype.share.sign) {
                                if (mmkv.l(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
                                    val name = FileUtils.stripSuffix(model.nameAll ?: "") + "." + (model.icon ?: "")
                                    val mode = DownModel(name, icoUrl, taskKey)
                                    DownUtils.handleDownloadType(this, 0, mode)
                                } else {
                                    val remaining = Integer.parseInt(response.downtype.share.fxcs) -
                                            mmkv.t(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                                    MessageDialog.h2()
                                        .S3(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        .s3("您还需要QQ分享" + remaining + "")
                                        .z3(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        .b3(response.downtype.share.button2)
                                        .C3(
                                            TextInfo()
                                                .j(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                                                .i(true)
                                        )
                                        .X2(1)
                                        .T3(AppResourceIds.drawable.app_icon)
                                        .y3 { _, _ ->
                                            share(
                                                response.downtype.share.graphic.title,
                                                response.downtype.share.graphic.content,
                                                response.downtype.share.graphic.url,
                                                response.downtype.share.graphic.img
                                            )
                                            false
                                        }
                                        .a3 { _, _ ->
                                            JumpUtils.handleJump(this, response.downtype.share.jump)
                                            true
                                        }
                                        .g4(this)
                                }
                            } else {
                                // 分享标识变化，重置分享状态
                                mmkv.O(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                                mmkv.Y(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                mmkv.U(StringDecoder.decode(byteArrayOf(), byteArrayOf()), response.downtype.share.sign)
                                MessageDialog.h2()
                                    .S3(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    .s3(response.downtype.share.dec)
                                    .z3(response.downtype.share.button1)
                                    .b3(response.downtype.share.button2)
                                    .C3(
                                        TextInfo()
                                            .j(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                                            .i(true)
                                            .m(17)
                                    )
                                    .X2(1)
                                    .T3(AppResourceIds.drawable.app_icon)
                                    .y3 { _, _ ->
                                        share(
                                            response.downtype.share.graphic.title,
                                            response.downtype.share.graphic.content,
                                            response.downtype.share.graphic.url,
                                            response.downtype.share.graphic.img
                                        )
                                        false
                                    }
                                    .a3 { _, _ ->
                                        JumpUtils.handleJump(this, response.downtype.share.jump)
                                        true
                                    }
                                    .g4(this)
                            }
                        }
                    } else {
                        val name = FileUtils.stripSuffix(model.nameAll ?: "") + "." + (model.icon ?: "")
                        val mode = DownModel(name, icoUrl, taskKey)
                        DownUtils.handleDownloadType(
                            this,
                            intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0),
                            mode
                        )
                    }
                } else if (text == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    val authority = packageName + ".fileProvider"
                    val apkPath = FileUtils.getExternalStoragePath() + "/小虎队/下载管理/" + fileName
                    FileUtils.installFile(this, authority, File(apkPath))
                } else {
                    val openPath = FileUtils.getExternalStoragePath() + "/小虎队/下载管理/" + fileName
                    val openFile = File(openPath)
                    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(openFile.extension)
                    val uri = FileProvider.getUriForFile(this, packageName + ".fileProvider", openFile)
                    val openIntent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    openIntent.setDataAndType(uri, mimeType)
                    openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    try {
                        startActivity(openIntent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }

            lifecycleScope.launch {
                getStoreViewModel().getAppListFlow().collect { list ->
                    appList = list
                    selected = list.any { it.nameAll == model.nameAll }
                    if (selected) {
                        actionbarBinding.favoriteButton.setImageResource(AppResourceIds.drawable.starm)
                    }
                }
            }

            // 收藏 / 取消收藏
            actionbarBinding.favoriteButton.setOnClickListener {
                if (selected) {
                    println(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    selected = false
                    val list = appList.filter { it.nameAll != model.nameAll }
                    CoroutineScope(CoroutineDispatchers.io()).launch {
                        appList = list
                    }
                    tintIcon(actionbarBinding.favoriteButton, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    actionbarBinding.favoriteButton.setImageResource(AppResourceIds.drawable.stara)
                } else {
                    selected = true
                    println(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val list = appList + model
                    CoroutineScope(CoroutineDispatchers.io()).launch {
                        appList = list
                    }
                    tintIcon(actionbarBinding.favoriteButton, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    actionbarBinding.favoriteButton.setImageResource(AppResourceIds.drawable.starm)
                }
            }

            TransitionManager.beginDelayedTransition(rootBinding.container, AutoTransition())

            val iconView = refreshBinding.iconView
            val loader = ImageLoaderProvider.get(iconView.context)
            val builder = ImageRequest.Builder(iconView.context).j(icoUrl).target(iconView)
            builder.i(true)
            loader.enqueue(builder.build())

            refreshBinding.nameText.text = FileUtils.stripSuffix(model.nameAll ?: "")

            if (model.time != null) {
                refreshBinding.infoText.text = "${model.size}${model.time}"
            } else {
                val pIco = model.pIco
                if (pIco != null && pIco.toInt() == 1) {
                    val sub = model.ico?.split(*arrayOf<String>())?.take(3)
                        ?.joinToString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val formatted = sub?.replace(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    refreshBinding.infoText.text = "${model.size}$formatted"
                }
            }
            refreshBinding.typeText.text = model.icon

            // 协程解析更新内容
            CoroutineScope(CoroutineDispatchers.io()).launch {
                try {
                    val updateContent = LanzouUtils.fetchAndExtractContent(taskKey)
                    withContext(CoroutineDispatchers.main()) {
                        refreshBinding.descText.text = updateContent
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(CoroutineDispatchers.main()) {
                    }
                }
            }
        }
    }

    fun bindCpaModel() {
        val model = cpaAppModel
        if (model != null) {
            taskKey = AppConfig.getBaseUrl() + "" + model.url

            val iconView = refreshBinding.iconView
            val loader = ImageLoaderProvider.get(iconView.context)
            val builder = ImageRequest.Builder(iconView.context).j(model.icon).target(iconView)
            builder.i(true)
            loader.enqueue(builder.build())

            refreshBinding.nameText.text = FileUtils.stripSuffix(model.name)

            refreshBinding.infoText.text = "${model.size}${model.date}"
            refreshBinding.typeText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            refreshBinding.downloadButton.setOnClickListener {
                if (!model.url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    openUrl(model.url)
                } else {
                    val down = DownModel(model.name, model.icon, model.url)
                    println(model.url)
                    val handles = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                    DownUtils.handleDownloadType(this, handles, down)
                }
            }

            refreshBinding.previewImage.setOnClickListener {
                ImageViewer.ImageViewerBuilder(this, listOf(model.img)) { view, url ->
                    ImageLoaderProvider.get(view!!.context)
                        .enqueue(ImageRequest.Builder(view.context).j(url).target(view).build())
                }.allowZooming(false).withTransitionFrom(refreshBinding.previewImage).show()
            }

            val previewImage = refreshBinding.previewImage
            val previewLoader = ImageLoaderProvider.get(previewImage.context)
            val previewBuilder = ImageRequest.Builder(previewImage.context).j(model.img).target(previewImage)
            previewBuilder.i(true)
            previewLoader.enqueue(previewBuilder.build())

            refreshBinding.descText.text = model.desc
        }
    }

    fun bindIcoModel() {
        val model = appModel
        if (model != null) {
            val iconView = refreshBinding.iconView
            val loader = ImageLoaderProvider.get(iconView.context)
            val builder = ImageRequest.Builder(iconView.context).j(model.ico).target(iconView)
            builder.i(true)
            loader.enqueue(builder.build())

            refreshBinding.nameText.text = FileUtils.stripSuffix(model.nameAll ?: "")
            refreshBinding.infoText.text = "${model.size}${model.time}"
            refreshBinding.typeText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            taskKey = AppConfig.getBaseUrl() + "" + model.id

            refreshBinding.downloadButton.setOnClickListener {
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

            CoroutineScope(CoroutineDispatchers.io()).launch {
                try {
                    val updateContent = LanzouUtils.fetchAndExtractContent(taskKey)
                    withContext(CoroutineDispatchers.main()) {
                        refreshBinding.descText.text = updateContent
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(CoroutineDispatchers.main()) {
                    }
                }
            }
        }
    }

    fun bindRecommendModel() {
        val model = recommendModel
        if (model != null) {
            taskKey = AppConfig.getBaseUrl() + "" + model.url
            val icon = model.icon

            val iconView = refreshBinding.iconView
            val loader = ImageLoaderProvider.get(iconView.context)
            val builder = ImageRequest.Builder(iconView.context).j(model.icon).target(iconView)
            builder.i(true)
            loader.enqueue(builder.build())

            refreshBinding.downloadButton.setOnClickListener {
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

            val iconView2 = refreshBinding.iconView
            val loader2 = ImageLoaderProvider.get(iconView2.context)
            val builder2 = ImageRequest.Builder(iconView2.context).j(icon).target(iconView2)
            builder2.i(true)
            loader2.enqueue(builder2.build())

            refreshBinding.nameText.text = FileUtils.stripSuffix(model.name ?: "")

            refreshBinding.infoText.text = "${model.size}${model.date}"
            refreshBinding.typeText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            CoroutineScope(CoroutineDispatchers.io()).launch {
                try {
                    val updateContent = LanzouUtils.fetchAndExtractContent(taskKey)
                    withContext(CoroutineDispatchers.main()) {
                        refreshBinding.descText.text = updateContent
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(CoroutineDispatchers.main()) {
                    }
                }
            }
        }
    }

    fun getRemainingDownloads(): Int {
        return try {
            val remaining = Integer.parseInt(shareCountText) - downloadCount2
            if (remaining > 0) remaining else 0
        } catch (e: Exception) {
            // 如果解析失败，也返回0
            0
        }
    }

    private var shareInfo: String? = null
    private var descImg: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10103) {
            println(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            ShareHelper.onActivityResultData(requestCode, resultCode, data, shareCallback)
        }
    }

    var selected = false


    fun onShareSuccess() {
        mmkv.Y(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        PopTip.m1()
            .x2(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .M1()
            .S2(this)
    }

    private var shareCountText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rootBinding = ActivityAppBinding.inflate(layoutInflater)
        actionbarBinding = rootBinding.actionbarLayout
        refreshBinding = rootBinding.refreshLayout
        setContentView(rootBinding.container)

        Aria.download(this).register()

        setIcon(actionbarBinding.favoriteButton, 20.0, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        setIcon(actionbarBinding.backButton, 20.0, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        setIcon(actionbarBinding.downloadManagerButton, 20.0, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        setIcon(actionbarBinding.deleteButton, 20.0, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        refreshBinding.adRecyclerView.layoutManager = LinearLayoutManager(this)
        refreshBinding.recommendRecyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        tintIcon(actionbarBinding.favoriteButton, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tintIcon(actionbarBinding.downloadManagerButton, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tintIcon(actionbarBinding.backButton, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        shareHelper = ShareHelper.createInstance(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            applicationContext,
            applicationContext.packageName + ".fileProvider"
        )
        ShareHelper.setPermissionGranted(true)

        actionbarBinding.downloadManagerButton.setOnClickListener {
            startActivity(Intent(this, DownActivity::class.java))
        }

        actionbarBinding.backButton.setOnClickListener {
            finish()
        }

        val viewModel = getMainViewModel()
        viewModel.getDataResponse().observe(this) { response ->
            shareInfo = response.info.share
            appCheck = response.downtype.appcheck
            println(response.downtype.appcheck.img)
            descImg = response.info.descimg
            shareCountText = response.downtype.share.fxcs
            parsingUrls = response.lanzou.parsing
            if (response.visible.recommend) {
                refreshBinding.recommendLayout.visibility = View.VISIBLE
            }
            if (response.visible.ad) {
                refreshBinding.adRecyclerView.visibility = View.VISIBLE
            }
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
                appModel = intent.getParcelableExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                bindIcoModel()
            }
            if (intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ==
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) {
                recommendModel = intent.getParcelableExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                bindRecommendModel()
            }
            val adAdapter = AdAdapter(this, response.banner.ad)
            refreshBinding.adRecyclerView.adapter = adAdapter
            val recommendAdapter = RecommendAdapter(response.recommend)
            refreshBinding.recommendRecyclerView.adapter = recommendAdapter
        }

    }

    fun formatSoftwareInfo(software: SoftwareInfo): String {

        return ("" + software.title() +
                "" + software.version() + "" +
                software.developer() + "" + software.description() + "\n        ").trimIndent()
    }

}
