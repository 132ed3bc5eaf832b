package solvenia.com.view

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.load
import coil.request.ImageRequest
import com.github.kittinunf.fuel.core.responseObject
import com.github.kittinunf.fuel.gson.responseObject
import com.github.kittinunf.fuel.httpGet
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DisplayUtils
import unnamed.R
import unnamed.StringDecoder
import solvenia.com.adapter.ShopAdapter
import solvenia.com.databinding.ActivityShopBinding
import solvenia.com.hdk.hotrank.JDProduct
import solvenia.com.hdk.hotrank.TBProduct
import solvenia.com.model.DataResponse
import solvenia.com.utility.JumpUtils

class ShopActivity : BaseActivity() {

    private lateinit var binding: ActivityShopBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout()
        setupToolbar()
        applyToolbarStyle()
        setupRecyclerViews()
        observeShopData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        addSearchMenuItem(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleMenuItem(item)
    }

    fun inflateLayout() {
        binding = ActivityShopBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    fun applyToolbarStyle() {
        title = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        binding.appBar.stateListAnimator = null

        val inverseColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.toolbar.setTitleTextColor(inverseColor)

        binding.toolbar.apply {
            overflowIcon?.let {
                it.setColorFilter(inverseColor, PorterDuff.Mode.SRC_IN)
            }
            navigationIcon?.let {
                it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    inverseColor,
                    BlendModeCompat.SRC_IN
                )
            }
        }

        binding.resImage.setColorFilter(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
    }

    fun setupRecyclerViews() {
        binding.apply {
            // Horizontal RecyclerView
            recyclerView3.apply {
                layoutManager = LinearLayoutManager(this@ShopActivity).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                addOnScrollListener(object : RecyclerView.OnScrollListener() {})
            }

            // Vertical RecyclerView
            recyclerView4.apply {
                layoutManager = LinearLayoutManager(this@ShopActivity)
            }

            // Shows a tip once the scroll view reaches its bottom while scrolling down
            homeScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldX, oldY ->
                if (scrollY > oldY) {
                    val childView = v.getChildAt(v.childCount - 1)
                    val diff = childView.bottom - (v.height + v.scrollY)
                    if (diff == 0) {
                        PopTip.T2(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            })
        }
    }

    fun observeShopData() {
        dataViewModel.responseLiveData().observe(this) { data: DataResponse ->
            // Adapter setup
            val adapter = ShopAdapter(this, data.shop.bar)
            binding.wgRecyclerView.adapter = adapter

            // Tags
            data.shop.hot.forEach { tag ->
                addTagView(binding.flowLayout, tag)
            }

            // Banner
            val imageLoader = ImageLoader(this)
            loadImage(imageLoader, data.shop.banner.img, binding.image)
            binding.image.setOnClickListener {
                JumpUtils.handleJump(this, data.shop.banner.jump)
            }

            // Meituan and Ele.me cards
            binding.apply {
                logoCard1.setCardBackgroundColor(Color.parseColor(data.shop.meituan.background))
                logoCard2.setCardBackgroundColor(Color.parseColor(data.shop.elema.background))

                textView1.text = data.shop.meituan.name
                textView2.text = data.shop.meituan.desc
                imageView1.load(data.shop.meituan.icon)

                textView3.text = data.shop.elema.name
                textView4.text = data.shop.elema.desc
                imageView2.load(data.shop.elema.icon)

                logoCard1.setOnClickListener { JumpUtils.handleJump(this@ShopActivity, data.shop.meituan.jump) }
                logoCard2.setOnClickListener { JumpUtils.handleJump(this@ShopActivity, data.shop.elema.jump) }
            }

            // Fetch Data
            diyshop1(data.shop.apikey, data.info.diyshop1,  data.visible.diyshop1)
            diyshop2(data.shop.apikey, data.info.diyshop2, data.visible.diyshop2)
        }
    }

    fun loadImage(imageLoader: ImageLoader, url: String, targetView: View) {
        imageLoader.enqueue(
            ImageRequest.Builder(this)
                .data(url)
                .target { result -> targetView.background = result }
                .build()
        )
    }

    fun addTagView(tagLayout: ViewGroup, tag: String) {
        val view = TextView(ContextThemeWrapper(this, R.style.ChipViewTextAppearance))
        view.text = tag
        view.setOnClickListener {
            fetchTBSuperSearch(dataViewModel.responseLiveData().value?.shop?.apikey, tag)
        }
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            DisplayUtils.dpToPx(2),
            DisplayUtils.dpToPx(4),
            DisplayUtils.dpToPx(2),
            DisplayUtils.dpToPx(4)
        )
        tagLayout.addView(view, params)
    }

    private fun addSearchMenuItem(menu: Menu) {
        menu.add(Menu.NONE, 1, Menu.NONE, StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            setIcon(R.drawable.magnify)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

            icon?.let {
                DrawableCompat.setTint(it, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                setIcon(it)
            }
        }
    }

    fun showSearchDialog() {
        val searchIoDialog = InputDialog(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ).apply {
            R4("")
            c5 { _, _, text ->
                searchWithKeyword(text)
                false
            }
        }

        searchIoDialog.u0()

    }

    private fun handleMenuItem(item: MenuItem): Boolean {
        return when (item.itemId) {
            1 -> showSearchDialog().let { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun searchWithKeyword(keyword: String) {
        CoroutineScope(Dispatchers.Main).launch {
            fetchTBSuperSearch(dataViewModel.responseLiveData().value?.shop?.apikey, keyword)
        }
    }

    fun diyshop1(apikey: String, url: String, visible: Boolean) {

        "$url"
            .httpGet()
            .responseObject<List<JDProduct>> { _, _, result ->
                val (products, error) = result
                if (products != null) {
                    CoroutineScope(Dispatchers.Main).launch {
                        fetchJDHotRank(apikey, products, visible, 1)
                    }
                }
            }
    }

    fun diyshop2(apikey: String, url: String, visible: Boolean) {

        "$url"
            .httpGet()
            .responseObject<List<TBProduct>> { request, response, result ->
                val (products, error) = result
                if (products != null) {
                    CoroutineScope(Dispatchers.Main).launch {
                        fetchTBHotRank(apikey, products, visible, 1)
                    }
                }
            }

    }


    // --- JD Logic -------------------------------------------------------

    fun fetchJDHotRank(
        apiKey: String,
        diyshop: List<JDProduct>,
        show: Boolean,
        minId: Int = 1,
        cid: Int = 0
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val url = unnamed.ApiChains.API_ZLJH + HotRankCommon.HOT_LIST_PARAM_3
                .replace("{apikey}", apiKey).replace("{cid}", "$cid").replace("{min_id}", "$minId")

            withContext(Dispatchers.Main) {
                if (show) {
                    binding.textView5.text = DataUtils.jd_hot
                }
                else binding.textView5.text = DataUtils.jd_es_hot
            }
            url.httpGet()
                .responseObject(HotListDeserializer(Gson())) { request, response, result ->
                    val (products, error) = result
                    if (products != null) {
                        val dataList: MutableList<HotListResponse.Data> = products.data

                        for ((index, item) in diyshop.withIndex()) {
                            for (fitem in dataList) {
                                if (fitem.goods_id.isNotEmpty() && item.goods_id.isNotEmpty() && fitem.goods_id == item.goods_id.toString()) {
                                    fitem.d_title = item.product_title
                                    fitem.main_img = item.material_url!!
                                }
                            }
                        }

                        when (products.code) {
                            1 -> {
                                binding.recyclerView3.adapter = solvenia.com.adapter.ShopAdapter(this@ShopActivity, dataList)
                            }

                            else -> {}

                        }

                    } else {
                        runOnUiThread {
                            PopTip.T2("${unnamed.ApiChains.API_ZLJH} ${error.toString()}")
                        }
                    }
                }
        }

    }

    // --- TB Logic -------------------------------------------------------

    fun fetchTBHotRank(
        apiKey: String,
        diyshop: List<TBProduct>,
        show: Boolean,
        sale_type: Int = 1
    ) {

        val url =
            "https://v2.api.haodanku.com/sales_list?apikey=${apiKey}&sale_type=${sale_type}&back=50"

        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                if (show) {
                    binding.textView6.text = DataUtils.hot
                }
                else binding.textView6.text = DataUtils.es_hot
            }
            url.httpGet()
                .responseObject(HotRankDeserializer(Gson())) { request, response, result ->
                    val (products, error) = result
                    if (products != null) {
                        val dataList: MutableList<HotRankResponse.Data> = products.data

                        for ((index, item) in diyshop.withIndex()) {
                            for (fItem in dataList) {
                                if (fItem.itemid.isNotEmpty() && item.itemid.isNotEmpty() && fItem.goods_id == item.itemid) {
                                    fItem.d_title = item.itemtitle
                                    fItem.main_img = item.itempic
                                }
                            }
                        }

                        when (products.code) {
                            1 -> {
                                binding.recyclerView4.adapter =
                                    unnamed.LinearShopAdapter1(this@ShopActivity, dataList, apiKey)
                            }

                            else -> {}
                        }


                    } else {
                        runOnUiThread {
                            PopTip.T2(error.toString())
                        }
                    }


                }
        }


    }

    fun fetchTBSuperSearch(
        apiKey: String?,
        keyword: String,
        searchType: Int = 1,
        back: Int = 50,
        minId: Int = 1,
        tbP: Int = 1,
        sort: Int = 0,
        isTmall: Int = 0,
        isCoupon: Int = 0,
        isShopping: Int = 0,
        limitRate: Int = 0,
        startPrice: Int = 0,
        endPrice: Int = 0,
        son_category: String = "",

        ) {
        WaitDialog.h3(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val url =
            "https://v3.api.haodanku.com/supersearch?apikey=${apiKey}&keyword=${URLEncoder.encode(keyword, StringDecoder.decode(byteArrayOf(), byteArrayOf()))}&search_type=${searchType}&back=${back}&min_id=${minId}${tbP}&sort=${sort}&is_tmall=${isTmall}&is_coupon=${isCoupon}&is_shopping=${isShopping}&limitrate=${limitRate}&startprice=${startPrice}&endprice=${endPrice}&son_category=${son_category}"
        CoroutineScope(Dispatchers.IO).launch {
            url.supersearch(this@ShopActivity, apiKey, keyword)
        }

    }
}
