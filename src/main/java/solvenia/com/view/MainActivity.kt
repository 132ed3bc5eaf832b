/*
 * Builds the home screen from each server response and runs a keyword search across categories.
 * When dataViewModel emits, the observer in onCreate sets up the banners, cards, notices, ad
 * dialogs, the menu and the category list from that response. A search goes through several steps.
 * The search dialog launches searchCategory, and searchInCategories starts one IO coroutine per
 * category. Each coroutine fetches the category page through fetchCategoryPage, passes the HTML to
 * extractBetween, posts the result with the query through postSearch, and parses the reply with
 * parseResponse. The collected replies are then merged by mergeResults and shown by
 * showSearchResults. showNotice relies on the companion's notificationManager, which onCreate
 * assigns before any response is observed.
 */
package solvenia.com.view

import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuCompat
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.MarginPageTransformer

import coil.imageLoader
import coil.request.ImageRequest
import coil.target.Target

import com.bumptech.glide.Glide
import com.cxz.adlibrary.transformer.ZoomOutPageTransformer
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.tencent.mmkv.MMKV
import com.miteto.banner.BannerInfo

import java.io.File
import java.net.URLEncoder
import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.faltenreich.skeletonlayout.Skeleton
import me.saket.cascade.CascadePopupMenu

import org.jsoup.Jsoup

import unnamed.AdDialogManager
import unnamed.AppConfig
import unnamed.AppResourceIds
import unnamed.ImageLoadUtils
import unnamed.KeyValueStore
import unnamed.RoundedRectDrawable
import unnamed.StringDecoder
import unnamed.addItem

import solvenia.com.adapter.BannerAppAdapter
import solvenia.com.adapter.WelfareAdapter
import solvenia.com.data.SettingsDataStore
import solvenia.com.databinding.ActivityMainBinding
import solvenia.com.model.AppModel
import solvenia.com.model.CategoryModel
import solvenia.com.model.ResponseSuccess
import solvenia.com.model.SettingsModel
import solvenia.com.utility.JumpUtils
import solvenia.com.utility.NetworkUtils
import solvenia.com.utility.ToastHelper

/**
 * binding is assigned in onCreate, so any member that touches views must not run before onCreate.
 */
class MainActivity : BaseActivity() {
    lateinit var binding: ActivityMainBinding

    /**
     * channelId is used both to create the NotificationChannel and to build the notification in
     * showNotice, so on API 26 and above each notice is posted into the channel created just
     * before it.
     */
    private val channelId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val channelName = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * The default MMKV instance persists across launches; here it keeps the sign of the last
     * notice shown, which is compared against each new response.
     */
    val kv = MMKV.defaultMMKV()

    companion object {
        @JvmField
        val LABEL_PRIMARY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val LABEL_SECONDARY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        const val REQUEST_CODE = 9001

        // This field is held in the companion, so every instance of the activity shares it and
        // each onCreate overwrites it. showNotice reaches it only through safe calls, so while it
        // is null nothing is created or posted.
        var notificationManager: NotificationManager? = null
        const val REQUEST_CODE_DEFAULT = 0

    }

    /**
     * This is the result of one network step, built by fetchCategoryPage and postSearch. On
     * success data holds the body bytes and errorMessage stays null; on failure data is null.
     * Callers check isSuccessful before dereferencing data with !!.
     */
    data class Response(
        val isSuccessful: Boolean,
        val data: ByteArray?,
        val errorMessage: String? = null
    )

    private lateinit var helper: Skeleton

    /**
     * This is a computed property, so each read loads and tints a new drawable; the !! throws if
     * the resource cannot be resolved.
     */
    val alertIcon: Drawable
        get() = AppCompatResources.getDrawable(this, AppResourceIds.Drawable.alert)!!
            .apply {
                // Without mutate, the tint would apply to the constant state shared by other
                // drawables loaded from the same resource.
                mutate()
                setTint(ContextCompat.getColor(this@MainActivity, AppResourceIds.Color.color_control_normal))
            }

    val starIcon: Drawable
        get() = AppCompatResources.getDrawable(this, AppResourceIds.Drawable.star)!!
            .apply {
                mutate()
                setTint(ContextCompat.getColor(this@MainActivity, AppResourceIds.Color.color_control_normal))
            }

    val downloadIcon: Drawable
        get() = AppCompatResources.getDrawable(this, AppResourceIds.Drawable.download)!!
            .apply {
                mutate()
                setTint(ContextCompat.getColor(this@MainActivity, AppResourceIds.Color.color_control_normal))
            }

    val cogIcon: Drawable
        get() = AppCompatResources.getDrawable(this, AppResourceIds.Drawable.cog)!!
            .apply {
                mutate()
                setTint(ContextCompat.getColor(this@MainActivity, AppResourceIds.Color.color_control_normal))
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Setup notification manager
        notificationManager = getSystemService(NotificationManager::class.java) as NotificationManager

        // A TextView set to marquee only scrolls while it is selected, so it is selected here once
        // and the text is replaced later.
        binding.marqueeText.isSelected = true
        binding.appsRecyclerView.layoutManager = LinearLayoutManager(this)
        ImageLoadUtils.loadImage(binding.searchImage, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ImageLoadUtils.loadImage(binding.aboutImage, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // The observer runs for every emitted response and reapplies the whole screen from it.
        // Click listeners set inside replace those from the previous emission.
        dataViewModel.data.observe(this) { response ->
            CoroutineScope(Dispatchers.IO).launch {
                // The update check runs on Dispatchers.IO in its own scope, so it is not cancelled
                // with the activity.
                downloadUpdate(this@MainActivity, response)
            }
            // This stores the type in BaseActivity's shared member, where it stays after this
            // observer returns.
            BaseActivity.lanzouType = response.lanzou.type
            // Menu button click
            binding.aboutImage.setOnClickListener {
                // The menu is built at tap time from the settings of the most recent response that
                // set this listener.
                showCascadeMenu(binding.aboutImage, response.settings)
            }

            // Ad image
            if (response.visible.adimg) {
                showImageDialog(this, response.info.adimg)
            }
            // Notices
            if (response.visible.notice && kv.getString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ) != response.notice.sign
            ) {
                // The notice is posted only when its visibility flag is on and the stored sign
                // differs from the response's sign. For example, if the stored sign is "a" and the
                // response carries "b", the notice is shown and "b" is stored, so a later response
                // with "b" is skipped.
                showNotice(response.notice.title, response.notice.message, response.notice.url)
                // The sign is saved after posting, so a failure inside showNotice leaves the old
                // sign and the notice is tried again on the next response.
                kv.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), response.notice.sign)
            }
            //复制软件
            if (response.visible.coipd) {
                // This puts response.coipd.content on the clipboard and then opens the app named
                // by packname, if it is installed.
                copyAndLaunchPackage(this, response.coipd.content, response.coipd.packname)
            }
            // Observe the multi-thread download setting
            settingsDataStore.getBooleanSetting(SettingsDataStore.multiThreadKey, false).asLiveData()
                .observe(this, FunctionObserver(ThreadNumListener(this)))
            // Load shop image
            Glide.with(this@MainActivity).load(response.info.shop).into(binding.shopImage)
            // The title text is set whether or not the cpa banner is made visible below.
            binding.titleText.text = response.info.cpa
            // These four flags only make their views visible. A false flag leaves the view as the
            // layout or an earlier response left it.
            if (response.visible.cpa) {
                binding.banner.visibility = View.VISIBLE
            }
            if (response.visible.welfare) {
                binding.welfareCard.visibility = View.VISIBLE
            }
            if (response.visible.shop) {
                binding.shoLayout.visibility = View.VISIBLE
            }
            if (response.visible.banner) {
                binding.banCard.visibility = View.VISIBLE
            }

            binding.shopImage.setOnClickListener {
                startActivity(Intent(this@MainActivity, ShopActivity::class.java))
            }
            // The ad dialog is shown on every response. Tapping an ad image hands that item's jump
            // to JumpUtils.handleJump.
            AdDialogManager(this, response.adDialog).apply {
                setOverScreen(true).setPageTransformer(ZoomOutPageTransformer())
                setOnImageClickListener { view, item ->
                    JumpUtils.handleJump(this@MainActivity, item.jump)
                }
                showAdDialog(-12)
            }
            binding.marqueeText.text = response.info.marquee
            LinearLayoutManager(this).orientation = LinearLayoutManager.HORIZONTAL
            // The adapter receives a mutable copy of response.cpaapp.
            binding.banner.adapter = BannerAppAdapter(response.cpaapp.toMutableList())
            // dpToPx converts the dp values to pixels for the current display before they reach
            // the banner.
            binding.banner.setPageMargin(dpToPx(30f), dpToPx(12f))
            binding.banner.setAutoTurningTime(3500)
            binding.fuliRecyclerView.layoutManager = LinearLayoutManager(this)
            binding.fuliRecyclerView.adapter = WelfareAdapter(this, response.welfare)
            // The category list is filled from the callback of findFastestLanzou, not immediately.
            // CategoryListUpdater is built with this activity and the response and then invoked
            // with the callback's value.
            NetworkUtils.findFastestLanzou(response.lanzou) {
                CategoryListUpdater(this, response)(it)
            }

            val gson = Gson()
            // For each home banner, the image URL becomes imageUrl and the jump object is
            // serialized to JSON into displayText. This way the jump target reaches BannerBinder
            // as text.
            val banners = response.banner.home.map { item ->
                val jumpJson = gson.toJson(item.jump)
                val text = item.img
                BannerInfo(
                    imageUrl = text,
                    displayText = jumpJson
                )
            }
            binding.bannerView.setData(banners, BannerBinder(this))
            // MarginPageTransformer takes its margin in pixels, so 48 is not scaled by density.
            binding.bannerView.setPageTransformer(MarginPageTransformer(48))
        }
        // This listener is set once per onCreate, outside the observer, so the search dialog works
        // even before any response arrives.
        binding.searchImage.setOnClickListener {
            // Show search dialog
            InputDialog(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ).apply {
                setInputText("")
                setOkButton { dialog, view, input ->
                    CoroutineScope(Dispatchers.Main).launch { searchCategory(this@MainActivity, input) }
                    false
                }
                show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Autoplay is off while the activity is paused and is turned back on in onResume.
        binding.bannerView.setAutoplay(false)
    }
    override fun onResume() {
        super.onResume()
        binding.bannerView.setAutoplay(true)
    }

    fun openUrl(url: String) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url))
        // FLAG_ACTIVITY_NEW_TASK puts the viewer in its own task instead of this activity's task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    fun parseResponse(data: ByteArray): ResponseSuccess {
        // The bytes are decoded as UTF-8 before Gson maps the JSON onto ResponseSuccess.
        return Gson().fromJson(String(data, Charsets.UTF_8), ResponseSuccess::class.java)
    }

    /**
     * This method dismisses the wait dialog first and parses the JSON only to read total. A total
     * of 0 shows an info toast and stays on this screen. Otherwise the full JSON is stored in
     * KeyValueStore before AppListActivity is started, so the data is in place when that screen
     * opens.
     */
    fun showSearchResults(itemsJsonString: String) {
        WaitDialog.dismiss()
        if (Gson().fromJson(itemsJsonString, ResponseSuccess::class.java).total == 0) {
            ToastHelper.showInfo(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        KeyValueStore.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), itemsJsonString)
        val intent = Intent(this, AppListActivity::class.java)
        intent.putExtra(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        startActivity(intent)
    }

    /**
     * Searches all categories in parallel and shows the merged results
     */
    suspend fun searchInCategories(categories: List<CategoryModel>, query: String) {
        // Coroutines on several IO threads add to this list. Each add is also wrapped in
        // synchronized(results), and the list is read only after every job has been awaited.
        val results = Collections.synchronizedList(mutableListOf<ResponseSuccess>())
        // Each category gets its own async in a fresh IO scope, so the categories are fetched in
        // parallel. These jobs are not children of the caller's coroutine.
        val jobs = categories.map { category ->
            CoroutineScope(Dispatchers.IO).async {
                try {
                    val page = fetchCategoryPage(category, categories, query)
                    // If the page fetch failed (data is null) or extractBetween returns null,
                    // return@async ends this category without a result.
                    val token = page.data?.let {
                        extractBetween(
                            String(it, Charsets.UTF_8),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    } ?: return@async
                    val response = postSearch(
                        mapOf(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to token,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to query
                        )
                    )
                    // postSearch has already retried once by this point, so a failure here drops
                    // the category.
                    if (!response.isSuccessful) return@async
                    val success = parseResponse(response.data!!)
                    // Any msg other than the decoded marker counts as a result and is kept. Only a
                    // reply whose msg equals the marker enters the retry loop below.
                    if (success.msg != StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        synchronized(results) { results.add(success) }
                        return@async
                    }
                    // Retry the category until the server returns a result
                    while (true) {
                        // The retry loop has no attempt limit. Each pass fetches a fresh page and
                        // extracts a fresh token, posts again, and waits 1000 ms before the next
                        // try. It ends on a kept result, or when an exception reaches the catch
                        // below.
                        val retryPage = fetchCategoryPage(category, categories, query)
                        val retryToken = retryPage.data?.let {
                            extractBetween(
                                String(it, Charsets.UTF_8),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                        val retryResponse = postSearch(
                            mapOf(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to (retryToken as String),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to query
                            )
                        )
                        if (retryResponse.isSuccessful) {
                            val retrySuccess = parseResponse(retryResponse.data!!)
                            if (retrySuccess.msg != StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                                synchronized(results) { results.add(retrySuccess) }
                                break
                            }
                        }
                        delay(1000)
                    }
                } catch (e: Exception) {
                    // A failing category is skipped
                }
            }
        }
        // The jobs are awaited in order, so the total wait equals the slowest category. Exceptions
        // are caught inside each job, so a failing category does not stop the others from being
        // merged.
        for (job in jobs) {
            job.await()
        }
        // If every category fails, mergeResults produces a total of 0, and showSearchResults then
        // shows its info toast instead of opening the list.
        showSearchResults(mergeResults(results))
    }

    /**
     * Show cascade popup menu
     */
    fun showCascadeMenu(anchor: View, settings: List<SettingsModel>) {
        // The popup is anchored to the given view and styled by cascadeMenuStyler, so every item
        // gets the same font, ripple and divider color.
        CascadePopupMenu(
            this,
            anchor,
            styler = cascadeMenuStyler()
        ).apply {
            val rootMenu: Menu = menu
            // Setup menu items
            MenuCompat.setGroupDividerEnabled(rootMenu, true)
            rootMenu.addItem(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                startActivity(Intent(this@MainActivity, DownActivity::class.java))
            }.setIcon(downloadIcon)
            rootMenu.addItem(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                startActivity(Intent(this@MainActivity, CollectActivity::class.java))
            }.setIcon(starIcon)
            rootMenu.addItem(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                startActivity(Intent(this@MainActivity, DownSetActivity::class.java))
            }.setIcon(cogIcon)
            // The submenu gets one entry per SettingsModel, in list order; an empty settings list
            // gives an empty submenu. Each entry returns true from its listener after handing its
            // jump to JumpUtils.
            rootMenu.addSubMenu(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
                setIcon(alertIcon)
                settings.forEach { setting ->
                    add(setting.name).setOnMenuItemClickListener {
                        JumpUtils.handleJump(this@MainActivity, setting.jump)
                        true
                    }
                }
            }
            show()
        }
    }

    /**
     * Jsoup performs a blocking GET to AppConfig.baseUrl plus category.url and returns the whole
     * parsed document as UTF-8 HTML bytes. searchInCategories calls it from Dispatchers.IO. Any
     * exception, including the HTTP status errors Jsoup throws for non-success codes, becomes a
     * failed Response that carries the exception message or a decoded fallback.
     */
    suspend fun fetchCategoryPage(
        category: CategoryModel,
        categories: List<CategoryModel>,
        query: String
    ): Response {
        return try {
            val html = Jsoup.connect(AppConfig.baseUrl + category.url)
                .userAgent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .header(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .header(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .header(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .header(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .header(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .header(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .header(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .referrer(category.url)
                .cookie(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .get().toString()
            Response(true, html.toByteArray(Charsets.UTF_8))
        } catch (e: Exception) {
            Response(false, null, e.message ?: StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * No request is sent unless the form value under the decoded key is present and non-empty;
     * otherwise a failed Response is returned at once. Keys are written as they are and only
     * values are URL-encoded as UTF-8. Fuel's response() blocks until the request finishes.
     */
    suspend fun postSearch(form: Map<String, Any>, retry: Boolean = true): Response {
        val value = form[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
        if (value != null && value.toString().isNotEmpty()) {
            val body = form.map { (key, value) -> "$key=${URLEncoder.encode(value.toString(), Charsets.UTF_8.name())}" }
                .joinToString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val result = Fuel.request(Method.POST, AppConfig.baseUrl + "search/s.php")
                .body(body)
                .header(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .response().third
            // On failure with retry still true, the method waits 1000 ms and calls itself with
            // retry false, so at most two requests are made. For example, if the first post fails
            // and the second succeeds, the caller gets the second post's success.
            return when (result) {
                is Result.Success -> Response(true, result.value)
                is Result.Failure -> {
                    val error = result.error
                    // Retry once after a second and answer with its result
                    if (retry) {
                        delay(1000)
                        return postSearch(form, false)
                    }
                    Response(false, null, error.message ?: StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
        return Response(false, null, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Create cascade menu styling
     */
    fun cascadeMenuStyler(): CascadePopupMenu.Styler {
        // A new RippleDrawable is created for each view holder because one drawable instance
        // cannot serve as the background of several views.
        val rippleDrawable = {
            RippleDrawable(ColorStateList.valueOf(Color.LTGRAY), null, ColorDrawable(Color.WHITE))
        }

        return CascadePopupMenu.Styler(
            background = {
                RoundedRectDrawable(ContextCompat.getColor(this, AppResourceIds.Color.colorWhite), 18f.dip)
            },
            menuTitle = { headerViewHolder ->
                headerViewHolder.titleView.typeface = ResourcesCompat.getFont(this, AppResourceIds.Font.work_sans_medium)
                headerViewHolder.setBackground(rippleDrawable())
            },
            menuItem = { itemViewHolder ->
                itemViewHolder.titleView.typeface = ResourcesCompat.getFont(this, AppResourceIds.Font.work_sans_medium)
                itemViewHolder.setBackground(rippleDrawable())
                itemViewHolder.setGroupDividerColor(ContextCompat.getColor(this, AppResourceIds.Color.colorGreyOp16))
            }
        )
    }

    fun copyAndLaunchPackage(context: Context, content: String, packageName: String) {
        // The content is placed on the clipboard before the launch is tried, so it stays there
        // even if the package is not installed.
        val clipboard = context.getSystemService(ClipboardManager::class.java) as ClipboardManager
        clipboard.setPrimaryClip(
            ClipData.newPlainText(StringDecoder.decode(byteArrayOf(), byteArrayOf()), content)
        )
        try {
            val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
            // getLaunchIntentForPackage returns null when the package has no launcher entry or is
            // not installed; in that case nothing is started.
            if (launchIntent != null) {
                context.startActivity(launchIntent)
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }

    fun showNotice(title: String, message: String, url: String) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url))
        val sdkInt = Build.VERSION.SDK_INT
        // On API 31 and above a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // used there and FLAG_UPDATE_CURRENT is used below that level.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            if (sdkInt >= 31) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Notification channels exist only from API 26. On those versions the channel is created
        // before posting, and calling this again with the same id does not create a second
        // channel.
        if (sdkInt >= 26) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            notificationManager?.createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(AppResourceIds.Drawable.app_icon)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()
        // The id is the current time in milliseconds truncated to Int. Notices posted at different
        // moments therefore get different ids and stack instead of replacing each other.
        notificationManager?.notify(System.currentTimeMillis().toInt(), notification)
    }

    /**
     * Coil loads the image without hardware bitmaps, and ImageDialogTarget shows the result in a
     * dialog titled imageName.
     */
    fun showImageDialog(
        context: Context,
        imageUrl: String,
        imageName: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ) {
        val imageLoader = context.imageLoader
        val request = ImageRequest.Builder(context).data(imageUrl).allowHardware(false)
            .target(ImageDialogTarget(imageName, this, context))
            .listener(ImageRequestListener())
            .build()
        imageLoader.enqueue(request)
    }

    /**
     * This method repeats the fetch, extract and post cycle every 1000 ms and returns the first
     * parsed reply whose msg differs from the decoded marker. It returns only by that path, so any
     * exception propagates to the caller.
     */
    suspend fun fetchUntilSuccess(
        category: CategoryModel,
        categories: List<CategoryModel>,
        query: String
    ): ResponseSuccess {
        while (true) {
            val page = fetchCategoryPage(category, categories, query)
            val token = page.data?.let {
                extractBetween(
                    String(it, Charsets.UTF_8),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            val response = postSearch(
                mapOf(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to (token as String),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to query
                )
            )
            if (response.isSuccessful) {
                val success = parseResponse(response.data!!)
                if (success.msg != StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    return success
                }
            }
            delay(1000)
        }
    }

    /**
     * This converts dp to pixels with the display density; for example, 18f on a display with
     * density 2.0 gives 36f.
     */
    private val Float.dip: Float
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this, resources.displayMetrics
        )

    private fun createViewIntent(url: String): Intent {
        return Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url))
    }

    /**
     * Items are concatenated in list order, which is the order the search jobs added their
     * results; a result with a null item list adds nothing.
     */
    fun mergeResults(results: List<ResponseSuccess>): String {
        val items = mutableListOf<AppModel>()
        for (result in results) {
            val item = result.item
            if (item != null) {
                items.addAll(item)
            }
        }
        // The item count is passed as the last argument. For example, replies with 3 and 2 items
        // give a merged list of 5 and a count of 5.
        val merged = ResponseSuccess(1, items, "", items.size)
        return Gson().toJson(merged)
    }

    fun broadcastFileIntent(context: Context, file: File) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intent.data = Uri.fromFile(file)
        context.sendBroadcast(intent)
    }

    /**
     * This class implements only onSuccess, so start and error callbacks fall back to the
     * interface's defaults.
     */
    class ImageDialogTarget(
        private val imageName: String,
        private val activity: MainActivity,
        private val context: Context
    ) : Target {
        override fun onSuccess(result: Drawable) {
            // The dialog is skipped if the activity is finishing by the time the image arrives,
            // because showing it would need a window that is closing.
            if (activity.isFinishing) return
            val imageView = ImageView(context)
            imageView.setImageDrawable(result)
            AlertDialog.Builder(context)
                .setTitle(imageName)
                .setView(imageView)
                .show()
        }
    }

    /**
     * This listener overrides nothing, so every callback uses ImageRequest.Listener's default
     * implementation.
     */
    class ImageRequestListener : ImageRequest.Listener
}
