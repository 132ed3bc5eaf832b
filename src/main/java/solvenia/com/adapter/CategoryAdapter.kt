/*
 * Binds each category to a row that shows skeleton placeholders, then loads that category's apps
 * in the background into a horizontal list. Loading has two steps. fetchAndParseHtml downloads the
 * category page with Jsoup and turns it into form fields through LanzouUtils.parseFileInfo.
 * requestRefreshData then posts those fields with Fuel and reads an AppResponse whose text holds a
 * JSON list of AppModel. Results reach the UI on the main thread through submitApps, and each
 * holder records its current category URL in boundUrl so results or retries for a URL the recycled
 * row no longer shows are dropped.
 */
package solvenia.com.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.io.Reader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jsoup.Jsoup

import unnamed.AppConfig
import unnamed.AppResourceIds
import unnamed.StringDecoder

import solvenia.com.databinding.ItemCategoryBinding
import solvenia.com.model.AppModel
import solvenia.com.model.AppResponse
import solvenia.com.model.CategoryModel
import solvenia.com.utility.LanzouUtils
import solvenia.com.view.AppActivity
import solvenia.com.view.AppListActivity

/**
 * RecyclerView adapter that shows a list of categories, each with a horizontal list of apps
 *
 * This class creates ViewHolder instances and binds data to the item views using ViewBinding.
 *
 * @param topApps The apps pinned at the top of every pinned category
 * @param categories The categories to display
 * @param activityContext The context used to start activities
 */

class CategoryAdapter(
    private val topApps  /* 总置顶软件列表 */: List<AppModel>,
    private val categories /* 分类列表 */: List<CategoryModel>,
    private val activityContext: Context/* 上下文 */
) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> () {

    /**
     * Creates a new CategoryViewHolder for a given ViewGroup within which the view is rendered.
     *
     * @param parent the ViewGroup within which the view is rendered
     * @param viewType the view type of the new view
     * @return a new CategoryViewHolder that holds the view for the given view type
     */

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val itemBinding = ItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The skeleton and inner list are set up once per holder here, and bind reuses them each
        // time the row is recycled.
        return CategoryViewHolder(itemBinding)
    }

    /**
     * Updates this CategoryViewHolder with the category item at the specified position.
     *
     * @param holder the ViewHolder to update
     * @param position the position of the item to bind to the ViewHolder
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // position always indexes categories within range because getItemCount reports
        // categories.size.
        holder.bind(categories[position])
    }

    /**
     * Returns the number of items in the list managed by this adapter.
     */
    override fun getItemCount() = categories.size

    /**
     * ViewHolder for one category row that uses ViewBinding
     *
     * @property binding The view binding instance for the item view
     */
    inner class CategoryViewHolder(
        private val binding: ItemCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // 软件适配器
        private var appsAdapter = AppsAdapter(ArrayList(),  "") { _ , _ ,_ -> }
        // 骨架屏幕
        private var skeleton: Skeleton
        //混合列表
        private val items = mutableListOf<Any>()
        // 当前绑定的分类地址，行被复用后旧请求的结果不再填入
        private var boundUrl = ""

        init {
            // The skeleton wraps the inner list using the app item layout, so showSkeleton and
            // showOriginal switch between placeholder rows and the real list.
            skeleton = binding.recyclerView.applySkeleton(AppResourceIds.Layout.item_app)
            // This attaches the empty adapter from the field initializer; adapters built later in
            // bind reach the list only when submitApps calls setupRecyclerView again.
            setupRecyclerView();
        }

        /**
         * 绑定数据到ViewHolder
         *
         * @param info The category to display
         */
        fun bind(info: CategoryModel) {
            // The value is read once so the app click lambda and the more-button listener both
            // pass the same download type.
            val downType  = info.downtype
            // A new adapter is built on every bind so its click lambda captures this category's
            // downType; the list keeps showing the previous adapter until submitApps reattaches.
            appsAdapter = AppsAdapter(ArrayList(),"") {app,btnText,size->
                val intent = Intent(activityContext, AppActivity::class.java)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    btnText)
                // Only when the button text equals this decoded value does the category's download
                // type go with the intent; any other text sends 0 under the same key.
                if(btnText==StringDecoder.decode(byteArrayOf(), byteArrayOf())){
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        downType)
                }else{
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        0)
                }
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),  app)
                activityContext.startActivity(intent)
            }

            // Placeholders come back on every bind, including reuse, and stay until loading
            // succeeds or every page request fails.
            skeleton.showSkeleton()

            // Use the ViewBinding instance to update the UI
            binding.apply {
                // Update text views with data from the category
                textViewCategoryName.text = info.name

                //查看分类更多
                linear15.setOnClickListener {
                    val intent = Intent(activityContext, AppListActivity::class.java)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // Pinned and unpinned categories put different values under the same key.
                    if(info.top){
                        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }else{
                        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), downType)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.name)
                    // The list screen gets the same relative url that fetchAndParseHtml appends to
                    // AppConfig.baseUrl.
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.url)
                    activityContext.startActivity(intent)
                }
            }

            // 拿到APP数据
            fetchAndParseHtml(info.url,info.top)
        }

        // 请求HTML对象
        fun fetchAndParseHtml(url: String,top:Boolean) {
            // This is set before the coroutine starts, so older requests from this row already see
            // the new value and discard their results.
            boundUrl = url
            // Each call gets a fresh scope that nothing cancels when the row is recycled; boundUrl
            // is the only check against stale results.
            CoroutineScope(Dispatchers.IO).launch {
                // The loop allows up to three page requests: each IOException lowers the counter
                // 3, 2, 1 and waits one second before the loop checks it again.
                var maxAttempts = 3  // 设置最大请求次数
                var success = false
                while (!success && maxAttempts > 0) {
                    try {
                        // 发送请求并获取 HTML 响应
                        val response = Jsoup.connect(AppConfig.baseUrl + url)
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
                            .referrer(url)
                            .cookie(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            .get()
                            .html()

                        // 解析 HTML 内容
                        var filesMap = LanzouUtils.parseFileInfo(response)
                        // 请求更多
                        requestRefreshData(filesMap,top,url)

                        // Success only means the page was fetched and the POST was started; the
                        // POST result is handled in requestRefreshData with its own retries.
                        success = true // 标记请求成功
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // 处理请求失败
                        maxAttempts--  // 减少请求次数
                        delay(1000)  // 等待一段时间后重试
                    }
                }
                // 三次都失败时隐藏骨架屏
                if (!success) withContext(Dispatchers.Main) { if (url == boundUrl) skeleton.showOriginal() }
            }

        }

        // 请求更多分页数据
        private fun requestRefreshData(filesMap: Map<String, String>,top:Boolean,url: String,attempts: Int = 3) {
            // 后续的请求
            val request = Fuel.post(
                "${AppConfig.baseUrl}filemoreajax.php", filesMap.toList()
            )

            // 使用 Gson 解析数据
            val gson = Gson()
            // The response body is turned into an AppResponse through GsonDeserializer before the
            // callback sees the Result.
            request.response(GsonDeserializer(gson)) { _, _, result ->
                when (result) {
                    is Result.Success -> {
                        // Only zt equal to 1 updates the list; any other status leaves the
                        // skeleton showing.
                        val appResponse = result.value
                        // 处理成功的响应数据
                        if(appResponse.zt == 1){
                            // 子线程处理数据映射
                            CoroutineScope(
                                Dispatchers.IO
                            ).launch {
                                // The TypeToken keeps the element type AppModel, which a plain
                                // List class reference would lose to generic erasure.
                                val type = object : TypeToken<List<AppModel>>() {}.type
                                // 使用Gson将文本内容解析为AppModel列表
                                val appModelList: List<AppModel> = Gson().fromJson(appResponse.text, type)
                                // 切换至主线程
                                withContext(Dispatchers.Main) {
                                    // 行已换成别的分类时丢弃
                                    if (url != boundUrl) return@withContext
                                    // 更新UI
                                    skeleton.showOriginal()
                                    // This runs after the boundUrl check, so only the category
                                    // currently shown in this row fills the list.
                                    submitApps(appModelList, top)
                                }
                            }
                        }
                    }
                    is Result.Failure -> {
                        // 请求失败，1秒后重试（最多3次，行仍是该分类时）
                        if (attempts > 1) CoroutineScope(
                            Dispatchers.Main
                        ).launch {
                            // On failure the POST is retried after one second, with attempts
                            // counting down from 3, so it is sent at most three times in all.
                            delay(1000)
                            // The retry is skipped if the row has been rebound to another category
                            // during the delay.
                            if (url == boundUrl) requestRefreshData(filesMap, top, url, attempts - 1)
                        }
                    }
                }
            }
        }

        // 设置RecyclerView
        private fun setupRecyclerView() {
            binding.recyclerView.apply {
                // This assigns whatever appsAdapter holds at the time, which is how the adapter
                // built in bind replaces the one attached earlier.
                adapter = appsAdapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }

        // 提交应用，更新UI线程，传入布尔参数表示是否是总置顶
        private fun submitApps(apps: List<AppModel>, top: Boolean) {
            // For a pinned category, topApps go first; for example, 2 pinned apps and 5 fetched
            // ones give 7 items with the pinned 2 at the front. A new list is built, so topApps is
            // not changed.
            val resultApps = if (top) {
                val combined = mutableListOf<AppModel>()
                combined.addAll(topApps)
                combined.addAll(apps)
                combined
            } else {
                apps
            }

            // The swap is queued on the view's message queue, so it runs later on the main thread.
            binding.recyclerView.post {
                // Items are replaced before the adapter is attached, so the list shows the new
                // apps once it gets the adapter.
                appsAdapter.replaceApps(resultApps)
                setupRecyclerView()
            }
        }

        // Gson反序列化器
        private inner class GsonDeserializer(private val gson: Gson) : ResponseDeserializable<AppResponse> {
            override fun deserialize(reader: Reader): AppResponse? {
                // The whole body is decoded as one AppResponse, using the Gson passed to the
                // constructor.
                val type = object : TypeToken<AppResponse>() {}.type
                return gson.fromJson(reader, type)
            }
        }

    }
}
