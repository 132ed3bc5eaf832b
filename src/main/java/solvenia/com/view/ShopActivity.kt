/*
 * Builds a shop screen from the shared data in dataViewModel. onCreate inflates the binding,
 * styles the toolbar, configures the lists and then observes the data. Each emission fills the
 * banner, tag chips, two cards and an adapter, then starts two curated-list downloads; their
 * results, or empty lists on failure, are handed to continuation objects for the hot-rank step.
 * Tag taps, the search menu item and its input dialog all lead to fetchTBSuperSearch, which shows
 * a wait dialog and sends the query on the IO dispatcher. Network calls use Fuel with Gson
 * deserializers.
 */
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
import com.github.kittinunf.fuel.httpGet
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.R
import unnamed.StringDecoder
import solvenia.com.adapter.ShopAdapter
import solvenia.com.databinding.ActivityShopBinding
import solvenia.com.hdk.hotrank.JDProduct
import solvenia.com.hdk.hotrank.TBProduct
import solvenia.com.model.DataResponse
import solvenia.com.utility.JumpUtils

class ShopActivity : BaseActivity() {

    /**
     * Set only by inflateLayout and read by every other method, so inflateLayout must run first or
     * an UninitializedPropertyAccessException is thrown.
     */
    lateinit var binding: ActivityShopBinding
    var currentPage = 0
    /**
     * Order matters: each later step reads binding, and setupToolbar enables the navigation icon
     * before applyToolbarStyle tints it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout()
        setupToolbar()
        applyToolbarStyle()
        setupRecyclerViews()
        observeShopData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true lets the menu be displayed.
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
        // The navigation arrow goes through onBackPressed, the same path as the system back
        // action.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    fun applyToolbarStyle() {
        // Sets the activity title, which the support action bar installed in setupToolbar
        // displays.
        title = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // A null animator removes the app bar's state-driven elevation changes.
        binding.appbar.stateListAnimator = null

        val inverseColor = getColor(R.color.black)
        binding.toolbar.setTitleTextColor(inverseColor)

        // SRC_IN keeps each icon's shape and fills it with black; the overflow icon uses the older
        // PorterDuff call, the navigation icon the compat blend-mode filter.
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

        // binding.res gets the same black tint.
        binding.res.setColorFilter(getColor(R.color.black))
    }

    fun setupRecyclerViews() {
        binding.apply {
            // Horizontal RecyclerView
            recyclerview3.apply {
                layoutManager = LinearLayoutManager(this@ShopActivity).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                addOnScrollListener(ShopScrollListener())
            }

            // Vertical RecyclerView
            recyclerview4.apply {
                layoutManager = LinearLayoutManager(this@ShopActivity)
            }

            // Shows a tip once the scroll view reaches its bottom while scrolling down
            homeNsv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldX, oldY ->
                if (scrollY > oldY) {
                    // The last child stands for the content; diff is how far its bottom lies below
                    // the visible bottom edge. Example: bottom 2400, height 1800 and scrollY 600
                    // give 0, so the tip shows; at scrollY 590 diff is 10 and nothing happens.
                    // Because equality is exact, it fires on each downward scroll event that lands
                    // on the end.
                    val childView = v.getChildAt(v.childCount - 1)
                    val diff = childView.bottom - (v.height + v.scrollY)
                    if (diff == 0) {
                        PopTip.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            })
        }
    }

    fun observeShopData() {
        // Runs on every emission while the activity is at least started; each run builds a new
        // adapter and adds the tag views to flowLayout again.
        dataViewModel.data.observe(this) { data: DataResponse ->
            // Adapter setup
            val adapter = ShopAdapter(this, data.shop.bar)
            binding.wg.adapter = adapter

            // Tags
            data.shop.hot.forEach { tag ->
                addTagView(binding.flowLayout, tag)
            }

            // Banner
            val imageLoader = ImageLoader(this)
            // The banner image becomes the background of img.
            loadImage(imageLoader, data.shop.banner.img, binding.img)
            binding.img.setOnClickListener {
                JumpUtils.handleJump(this, data.shop.banner.jump)
            }

            // Meituan and Ele.me cards
            binding.apply {
                // Color.parseColor throws IllegalArgumentException when background is not a color
                // string such as "#FF8800", which would end this observer call.
                logo1.setCardBackgroundColor(Color.parseColor(data.shop.meituan.background))
                logo2.setCardBackgroundColor(Color.parseColor(data.shop.elema.background))

                textview1.text = data.shop.meituan.name
                textview2.text = data.shop.meituan.desc
                imageview1.load(data.shop.meituan.icon)

                textview3.text = data.shop.elema.name
                textview4.text = data.shop.elema.desc
                imageview2.load(data.shop.elema.icon)

                // Each card passes its own jump value to JumpUtils.handleJump.
                logo1.setOnClickListener { JumpUtils.handleJump(this@ShopActivity, data.shop.meituan.jump) }
                logo2.setOnClickListener { JumpUtils.handleJump(this@ShopActivity, data.shop.elema.jump) }
            }

            // Fetch Data
            fetchJdDiyShop(data.shop.apikey, data.info.diyshop1,  data.visible.diyshop1)
            // The two downloads run independently: the Jd one uses diyshop1 and its visible flag,
            // the Tb one diyshop2.
            fetchTbDiyShop(data.shop.apikey, data.info.diyshop2, data.visible.diyshop2)
        }
    }

    /**
     * Coil enqueues the request asynchronously; the target lambda sets the loaded drawable as the
     * view's background rather than image content, so any View can be a target.
     */
    fun loadImage(imageLoader: ImageLoader, url: String, targetView: View) {
        imageLoader.enqueue(
            ImageRequest.Builder(this)
                .data(url)
                .target { result -> targetView.background = result }
                .build()
        )
    }

    fun addTagView(tagLayout: ViewGroup, tag: String) {
        // ContextThemeWrapper applies ChipViewTextAppearance to this plain TextView.
        val view = TextView(ContextThemeWrapper(this, R.style.ChipViewTextAppearance))
        view.text = tag
        view.setOnClickListener {
            // apiKey is read at tap time from the latest data; if none has arrived it is null and
            // the URL template writes the text "null".
            fetchTBSuperSearch(dataViewModel.data.value?.shop?.apikey, tag)
        }
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 2 dp on the left and right, 4 dp on top and bottom, converted by dpToPx.
        params.setMargins(
            dpToPx(2f),
            dpToPx(4f),
            dpToPx(2f),
            dpToPx(4f)
        )
        tagLayout.addView(view, params)
    }

    private fun addSearchMenuItem(menu: Menu) {
        // Item id 1 is the id handleMenuItem matches, so both must change together.
        menu.add(Menu.NONE, 1, Menu.NONE, StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            setIcon(R.drawable.magnify)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

            // The tint is applied after setIcon, then the drawable is set again so the item shows
            // the tinted version.
            icon?.let {
                DrawableCompat.setTint(it, getColor(R.color.black))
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
            // Clears the field so each opened dialog starts empty.
            setInputText("")
            setOkButton { _, _, text ->
                searchWithKeyword(text)
                false
            }
        }

        searchIoDialog.show()

    }

    private fun handleMenuItem(item: MenuItem): Boolean {
        return when (item.itemId) {
            // showSearchDialog returns Unit and let maps it to true, marking the event consumed;
            // other ids, such as home, get default handling.
            1 -> showSearchDialog().let { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun searchWithKeyword(keyword: String) {
        // Launched on Main, so fetchTBSuperSearch shows its WaitDialog on the UI thread and moves
        // only the request to IO.
        CoroutineScope(Dispatchers.Main).launch {
            fetchTBSuperSearch(dataViewModel.data.value?.shop?.apikey, keyword)
        }
    }

    fun fetchJdDiyShop(apiKey: String, url: String, visible: Boolean) {

        // Fuel's responseObject sends the GET asynchronously and decodes it with
        // JdProductListDeserializer; the result destructures into value and error, one of which is
        // null.
        url
            .httpGet()
            .responseObject(JdProductListDeserializer(Gson())) { _, _, result ->
                val (products, error) = result
                // a failed curated list still goes on to the hot rank, with no curated goods
                CoroutineScope(Dispatchers.Main).launch(block = JdHotRankContinuation(this, apiKey, products ?: emptyList(), visible))
            }
    }

    fun fetchTbDiyShop(apiKey: String, url: String, visible: Boolean) {

        // Same flow as fetchJdDiyShop, with the Tb deserializer and TbHotRankContinuation.
        url
            .httpGet()
            .responseObject(TbProductListDeserializer(Gson())) { request, response, result ->
                val (products, error) = result
                // a failed curated list still goes on to the hot rank, with no curated goods
                CoroutineScope(Dispatchers.Main).launch(block = TbHotRankContinuation(this, apiKey, products ?: emptyList(), visible))
            }

    }


    // --- JD Logic -------------------------------------------------------

    fun fetchJDHotRank(
        apiKey: String,
        products: List<JDProduct>,
        append: Boolean,
        minId: Int = 1,
        cid: Int = 0
    ) {
        // Arguments are reordered for the top-level fetchJdHotRank; minId defaults to 1 and cid to
        // 0, and passing this lets that call act on this screen.
        fetchJdHotRank(apiKey, minId, cid, append, products, this)
    }

    // --- TB Logic -------------------------------------------------------

    fun fetchTBHotRank(
        apiKey: String,
        products: List<TBProduct>,
        append: Boolean,
        sale_type: Int = 1
    ) {

        // back is fixed at 50 while sale_type comes from the caller, default 1.
        val url =
            "https://v2.api.haodanku.com/sales_list?apikey=${apiKey}&sale_type=${sale_type}&back=50"

        CoroutineScope(Dispatchers.IO).launch {
            // TbHotRankResultHandler receives append, the curated products, the activity and
            // apiKey, everything needed to continue on this screen.
            url.httpGet()
                .responseObject(TbHotRankDeserializer(Gson()), TbHotRankResultHandler(append, products, this@ShopActivity, apiKey))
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
        // Shown before the request starts; fallbackSearch is where it gets dismissed.
        WaitDialog.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Only keyword is URL-encoded, as UTF-8 form encoding: "red shoes" becomes "red+shoes";
        // apiKey and son_category go in as given.
        val url =
            "https://v3.api.haodanku.com/supersearch?apikey=${apiKey}&keyword=${URLEncoder.encode(keyword, StandardCharsets.UTF_8.toString())}&search_type=${searchType}&back=${back}&min_id=${minId}&tb_p=${tbP}&sort=${sort}&is_tmall=${isTmall}&is_coupon=${isCoupon}&is_shopping=${isShopping}&limitrate=${limitRate}&startprice=${startPrice}&endprice=${endPrice}&son_category=${son_category}"
        CoroutineScope(Dispatchers.IO).launch {
            // Passes the built URL, this activity and the raw keyword to the four-argument
            // fetchTBSuperSearch.
            fetchTBSuperSearch(url, this@ShopActivity, keyword, url)
        }

    }

    fun fallbackSearch(q: String, ret_url: String) {
        // Dismisses the wait dialog from fetchTBSuperSearch before showing the tip.
        WaitDialog.dismiss()
        // The tip joins ret_url and q with one space.
        PopTip.show("$ret_url $q")
    }
}
