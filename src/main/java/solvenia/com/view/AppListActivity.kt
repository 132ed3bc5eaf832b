/*
 * Shows a three-column grid of apps, filled by one of two paths that onCreate chooses by comparing
 * a string extra. In the network path, a shared page is fetched with Jsoup on an IO coroutine,
 * LanzouUtils.parseFileInfo extracts form fields from it, and sendRefreshDataRequest posts those
 * fields page by page. Page 1 goes to updateAdapter and later pages go to putAdapter. In the cache
 * path, a ResponseSuccess JSON string from KeyValueStore is parsed, filtered, sorted with
 * TimeComparator and shown once. Both paths swap in a new adapter through the RecyclerView's post,
 * and each click callback given to an adapter starts AppActivity with extras.
 */
package solvenia.com.view

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.WaitDialog

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jsoup.Jsoup

import unnamed.AppConfig
import unnamed.KeyValueStore
import unnamed.AppResourceIds
import unnamed.StringDecoder
import unnamed.TimeFormatter

import solvenia.com.adapter.AppsAdapter
import solvenia.com.databinding.ActivityAppListBinding
import solvenia.com.model.AppModel
import solvenia.com.model.ResponseSuccess
import solvenia.com.utility.LanzouUtils

class AppListActivity : BaseActivity() {
    private lateinit var binding: ActivityAppListBinding
    private lateinit var adapter: AppsAdapter
    /**
     * Index into referers for the header value sent with the next request; sendRefreshDataRequest
     * reads it and then advances it, wrapping by the list size.
     */
    var pageIndex = 0

    /**
     * Values that sendRefreshDataRequest cycles through, one per call, using pageIndex.
     */
    val referers: List<String> = listOf()

    /**
     * Returns null when ico is null; otherwise it joins the first three parts of ico's split with
     * a separator. The cache path stores the result in time and drops items where it is null.
     */
    fun parseTime(ico: String?): String? {
        return ico?.split(*emptyArray<String>())?.take(3)?.joinToString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Turns a relative or absolute time text into a Date, starting from the current Calendar. The
     * first marker that matches decides the case: yesterday at a given hour and minute, a number
     * of days back, or a fixed-pattern parse.
     */
    @Throws(ParseException::class)
    fun parseDate(timeStr: String): Date {
        // 调试信息，仅构造不输出
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        "解析时间字符串: $timeStr"
        val calendar = Calendar.getInstance()
        return when {
            timeStr.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                // Yesterday keeps the current seconds and milliseconds; only the hour and minute
                // are replaced.
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                // get(1) needs at least two parts, and timeParts needs two numeric entries, or an
                // exception escapes the method.
                val timeParts = timeStr.split(*emptyArray<String>()).get(1).trim().split(*emptyArray<String>())
                calendar.set(Calendar.HOUR_OF_DAY, timeParts[0].toInt())
                calendar.set(Calendar.MINUTE, timeParts[1].toInt())
                calendar.time
            }
            timeStr.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                // The leading number before the first space is the day count; for example, text
                // starting with "3 " gives the current time minus three days.
                val days = timeStr.split(" ")[0].toInt()
                calendar.add(Calendar.DAY_OF_YEAR, -days)
                calendar.time
            }
            else -> {
                val dateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault())
                dateFormat.parse(timeStr) ?: Date() // 解析结果为空时返回当前时间
            }
        }
    }

    /**
     * Appends apps to the adapter after a one-second wait, switching to the main thread for
     * addApps. The append goes to whichever adapter the field holds when the delay ends.
     */
    private fun putAdapter(apps: List<AppModel>) {
        GlobalScope.launch {
            delay(1000L)
            withContext(Dispatchers.Main) {
                adapter.addApps(apps)
            }
        }
    }

    /**
     * Posts fileParams plus the page number to filemoreajax.php and decodes the JSON reply with
     * AppResponseDeserializer. With zt 1 it shows the list and at once requests page + 1, so pages
     * keep coming until a reply has another zt. With zt 2 it only dismisses the wait dialog, and
     * with zt 4 or a network failure it retries the same page after one second. Any other zt ends
     * the chain without dismissing the dialog.
     */
    private fun sendRefreshDataRequest(fileParams: Map<String, String>, page: Int = 1) {
        val referer = referers[pageIndex]
        // Copied, so adding the page key leaves the caller's map unchanged for the next page's
        // call.
        val params = fileParams.toMutableMap()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = page.toString()
        val request = Fuel.post(
            "${AppConfig.baseUrl}filemoreajax.php",
            params.toList()
        ).header(StringDecoder.decode(byteArrayOf(), byteArrayOf()), referer)
        val gson = Gson()
        // The callback runs later, so the pageIndex update at the end happens first; it runs once
        // per call, retries included.
        request.response(AppResponseDeserializer(gson)) { request, response, result ->
            when (result) {
                is Result.Success -> {
                    val apps = result.value
                    when (apps.zt) {
                        1 -> {
                            // apps.text holds a JSON array of AppModel, which is parsed again with
                            // a fresh Gson.
                            val appsList: List<AppModel> = Gson().fromJson(apps.text, object : TypeToken<List<AppModel>>() {}.type)
                            // Only page 1 replaces the adapter, and top is true only when both
                            // intent extras match their expected values; later pages append
                            // through putAdapter.
                            if (page == 1) {
                                if (intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                                    if (intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                                        updateAdapter(appsList, true)
                                    } else {
                                        updateAdapter(appsList, false)
                                    }
                                } else {
                                    updateAdapter(appsList, false)
                                }

                            } else {
                                putAdapter(appsList)
                            }
                            // Requested before the dialog is dismissed; the recursion goes on for
                            // as long as the server answers with zt 1.
                            sendRefreshDataRequest(fileParams, page + 1)
                            WaitDialog.dismiss()
                        }
                        2 -> {
                            WaitDialog.dismiss()
                        }
                        4 -> {
                            println(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            // lifecycleScope ties this retry to the activity, so it is cancelled
                            // once the activity is destroyed.
                            lifecycleScope.launch {
                                delay(1000L)
                                sendRefreshDataRequest(fileParams, page)
                            }
                        }
                    }
                }
                is Result.Failure -> {
                    val error = result.error
                    println(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    error.printStackTrace()
                    // Same one-second retry as for zt 4, with no limit on attempts.
                    lifecycleScope.launch {
                        delay(1000L)
                        sendRefreshDataRequest(fileParams, page)
                    }
                }
            }
        }
        // Advances the rotation; for example, with three entries pageIndex goes 0, 1, 2, 0.
        pageIndex = (pageIndex + 1) % referers.size
    }

    /**
     * Builds a new adapter from apps, optionally with the view model's topapp list placed first,
     * and installs it while hiding the loading animation. It replaces the adapter rather than
     * appending to it. For example, topapp [A, B] and apps [C] give [A, B, C]; a null data value
     * or a null topapp adds nothing.
     */
    private fun updateAdapter(apps: List<AppModel>, top: Boolean) {
        var appsList: List<AppModel> = apps
        if(top){
            val updatedList = mutableListOf<AppModel>()
            getDataViewModel().data.value?.topapp?.let { updatedList.addAll(it) }
            updatedList.addAll(apps)
            appsList = updatedList
        }
        // Posting runs the view changes on the view's thread, whatever thread calls in.
        binding.recyclerview.post {
            binding.lottieAnimationView.visibility = View.GONE
            // Assigns the field, so later putAdapter calls append to this new adapter.
            adapter = AppsAdapter(appsList.toMutableList(), "") { listItem, appName, imageView ->
                val intent = Intent(this, AppActivity::class.java)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), listItem)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), appName)
                // The third extra carries an int from the launching intent only when this
                // activity's string extra matches and appName equals a fixed value; otherwise it
                // is 0.
                if (this.intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    if (appName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0))
                    } else {
                        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                    }
                } else {
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                }
                startActivity(intent)
            }
            binding.recyclerview.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = Color.TRANSPARENT
        setupToolbar()
        getDataViewModel().data.observe(this) { response ->
        }
        // Placeholder adapter, so the grid has one before data arrives; updateAdapter or the cache
        // path replaces it.
        adapter = AppsAdapter(mutableListOf(), "") { listItem, appName, imageView ->
            val intent = Intent(this, AppActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), listItem)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), appName)
            if (this.intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                if (appName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0))
                } else {
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                }
            } else {
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            }
            startActivity(intent)
        }

        binding.recyclerview.apply {

            adapter = this@AppListActivity.adapter
            layoutManager = GridLayoutManager(this@AppListActivity, 3)
        }

        // Network path: it needs a share URL extra, or onCreate returns with only the empty grid.
        if (intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val shareUrl = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return
            title = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The blocking Jsoup fetch runs on the IO dispatcher. There are up to three attempts,
            // one second apart, and only an IOException counts as a failure.
            CoroutineScope(Dispatchers.IO).launch {
                var success = false
                var retries = 0
                while (!success && retries < 3) {
                    try {
                        val html = Jsoup.connect(AppConfig.baseUrl + shareUrl)
                            .userAgent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .header(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .header(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .header(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .header(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .header(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .header(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .header(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .referrer(shareUrl)
                            .cookie(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .get()
                            .html()
                        // parseFileInfo turns the page's HTML into the POST fields that every page
                        // request reuses.
                        val fileParams: Map<String, String> = LanzouUtils.parseFileInfo(html!!)
                        // Starts the page chain at 1. The call returns once the request is queued,
                        // so success only means the share page was fetched and parsed.
                        sendRefreshDataRequest(fileParams, 1)
                        success = true // Set to true to exit the loop
                    } catch (e: IOException) {
                        e.printStackTrace()
                        retries++
                        delay(1000L) // Wait one second after a failed attempt
                    }
                }
            }
        } else {
            // Cache path: it uses a stored JSON string, or returns with the empty grid when
            // nothing is stored.
            val response = KeyValueStore.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return
            val type = object : TypeToken<ResponseSuccess>() {}.type
            val res: ResponseSuccess = Gson().fromJson(response, type)
            val items = res.item ?: emptyList() // 确保 items 不为空
            // 调试信息，仅构造不输出
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            "原始 items: $items"

            // Sets time from ico through parseTime, drops items without a time, sorts newest
            // first, then reformats time for display. Sorting must come before reformatting,
            // because TimeComparator parses the raw time text. The AppModel objects are changed in
            // place.
            val updatedApps = items.map { app ->
                app.time = parseTime(app.ico)
                app
            }.filter { it.time != null }
                .sortedWith(TimeComparator()).map {
                    it.time = TimeFormatter.format(it.time!!)
                    it
                }
            title = StringDecoder.decode(byteArrayOf(), byteArrayOf()) // 设置工具栏标题
            // Hands the sorted list to a new adapter on the view's thread; in this path, clicks
            // always send 0 as the third extra.
            binding.recyclerview.post {
                adapter = AppsAdapter(updatedApps.toMutableList(), "") { listItem, appName, imageView ->
                    val intent = Intent(this, AppActivity::class.java)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), listItem)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), appName)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                    startActivity(intent)
                }
                binding.lottieAnimationView.visibility = View.GONE
                binding.recyclerview.adapter = adapter
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Makes the toolbar the action bar, with an up button that calls onBackPressed. It clears the
     * app bar's state list animator, tints the title and icons, and appends a full-width
     * LinearLayout 1 dp tall to the app bar.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.appbar.stateListAnimator = null
        binding.toolbar.setTitleTextColor(
            getColor(AppResourceIds.Color.black)
        )
        // The overflow icon uses the PorterDuff overload and the navigation icon uses
        // BlendModeColorFilterCompat; both apply SRC_IN with the same color.
        binding.toolbar.overflowIcon?.setColorFilter(
            getColor(AppResourceIds.Color.color_control_normal),
            PorterDuff.Mode.SRC_IN
        )

        binding.toolbar.navigationIcon?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                getColor(AppResourceIds.Color.color_control_normal),
                BlendModeCompat.SRC_IN
            )
        )

        binding.appbar.addView(
            LinearLayout(this).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(1f)
                )
                val padding = dpToPx(8f)
                setPadding(
                    padding,
                    padding,
                    padding,
                    padding
                )
            }
        )
    }
}
