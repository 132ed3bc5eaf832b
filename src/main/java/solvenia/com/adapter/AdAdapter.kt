/*
 * Shows banner items as image cards. Each bind loads the item's image with Glide and sets a click
 * listener that passes the item's jump value to JumpUtils.handleJump with the activity. The list
 * can be swapped as a whole through setItems.
 */
package solvenia.com.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import solvenia.com.databinding.ItemAdBinding
import solvenia.com.model.BannerItemModel
import solvenia.com.utility.JumpUtils

class AdAdapter(
    private val mActivity: Activity,
    dataList: List<BannerItemModel>
) :
    RecyclerView.Adapter<AdAdapter.ViewHolder>() {
    private var items: List<BannerItemModel> = dataList

    /**
     * Replaces the reference rather than copying the list, then redraws every row because no
     * per-item diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<BannerItemModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    // ViewHolder 类持有 view 以进行重用
    class ViewHolder(val binding: ItemAdBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)

    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bannerItem = items[position]
        Glide.with(holder.binding.root.context).load(bannerItem.img)
            .into(holder.binding.img)
        // The listener is set again on each bind, so a recycled card always jumps for the item now
        // shown at that position.
        holder.binding.cardview4.setOnClickListener {
            JumpUtils.handleJump(mActivity, bannerItem.jump)
        }
    }

    override fun getItemCount(): Int = items.size
}
