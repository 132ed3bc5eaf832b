package com.miteto.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.miteto.banner.databinding.ItemBannerImageBinding

/**
 * 轮播图: a ViewPager2 of image pages, each bound by the caller's binder; autoplay turns to the next page every
 * [interval] ms and wraps round at the end.
 */
class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val pager = ViewPager2(context)
    private val interval = 3000L
    private val turn = object : Runnable {
        override fun run() {
            val count = pager.adapter?.itemCount ?: 0
            if (count > 0) pager.currentItem = (pager.currentItem + 1) % count
            postDelayed(this, interval)
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(list: List<BannerInfo>, binder: (ItemBannerImageBinding, BannerInfo) -> Unit) {
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = list.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    ItemBannerImageBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                binder(ItemBannerImageBinding.bind(holder.itemView), list[position])
        }
    }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer) = pager.setPageTransformer(transformer)

    fun setAutoplay(autoplay: Boolean) {
        removeCallbacks(turn)
        if (autoplay) postDelayed(turn, interval)
    }
}
