/*
 * Shows a list of products under a black-tinted toolbar whose navigation button calls
 * onBackPressed. onCreate sets up the toolbar and chooses a title from an intent extra, swapping
 * one particular value for a decoded fallback. It then reads a JSON product array from
 * KeyValueStore, parses it with Gson, keeps the entries that carry a coupon or click link, and
 * gives them to GoodsAdapter.
 */
package solvenia.com.view

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.WindowManager

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import unnamed.StringDecoder
import unnamed.KeyValueStore
import unnamed.R

import solvenia.com.adapter.GoodsAdapter
import solvenia.com.databinding.ActivityGoodsBinding
import solvenia.com.hdk.search.TBSearchProduct

class GoodsActivity : BaseActivity() {
    /**
     * The subclass keeps the generic type ArrayList<TBSearchProduct> at runtime, so Gson builds
     * TBSearchProduct elements instead of generic maps.
     */
    class SearchProductListType: TypeToken<ArrayList<TBSearchProduct>>()
    private lateinit var binding: ActivityGoodsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 将Toolbar与ActionBar连接
        setSupportActionBar(binding.toolbar)

        // 启用导航按钮
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        // 设置导航按钮的点击事件
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // With the state list animator cleared, the app bar no longer animates its elevation, so
        // it shows no shadow.
        binding.appBar.stateListAnimator = null

        binding.toolbar.setTitleTextColor(getColor(R.color.black))

        binding.toolbar.overflowIcon?.setColorFilter(getColor(R.color.black), PorterDuff.Mode.SRC_IN);//设置颜色滤镜
        title = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(R.color.black), BlendModeCompat.SRC_IN)
        binding.toolbar.navigationIcon?.colorFilter = colorFilter//返回按钮颜色

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // A missing extra becomes "", which keeps the comparison below non-null.
        val title = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?:""
        if (title == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {

            this.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            this.title = title

        }
        val products = KeyValueStore.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (products == null) {
            return
        }
        // Malformed JSON makes fromJson throw a JsonSyntaxException.
        val list :ArrayList<TBSearchProduct> = Gson().fromJson<ArrayList<TBSearchProduct>>(products, SearchProductListType().type)

        // 只保留带有优惠券链接或点击链接的商品
        val filteredList = list.filter { (it.couponurl != null && it.couponurl.length > 0) || (it.clickurl != null && it.clickurl.length > 0) }
        // A product with couponurl "" and clickurl "x" is kept, while one with both empty or null
        // is dropped. If none remain, the RecyclerView gets no adapter and stays blank.
        if (filteredList.isEmpty()) {
            return
        }
        println(filteredList)
        val adapter = GoodsAdapter(filteredList)

        binding.recyclerView.adapter = adapter
    }
}
