/*
 * Shows BarModel entries as ItemShopBinding cards with a title and an icon loaded through Glide. A
 * tap on a card passes the adapter's Activity and the model's jump value to JumpUtils.handleJump,
 * and then records the model's title through BaseActivity.recordTitle. setDataList replaces the
 * list and redraws it.
 */
package solvenia.com.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import solvenia.com.databinding.ItemShopBinding
import solvenia.com.model.BarModel
import solvenia.com.utility.JumpUtils
import solvenia.com.view.BaseActivity

/**
 * The Activity is kept so that the companion's onBarClick can hand it to JumpUtils.
 */
class ShopAdapter(private val activity: Activity, private var dataList: List<BarModel>) : RecyclerView.Adapter<ShopAdapter.ViewHolder>() {
    companion object{
        private fun onBarClick(adapter: ShopAdapter, model: BarModel, view: View){
            // The jump is handled first, and the title is recorded after it.
            JumpUtils.handleJump(adapter.activity, model.jump)
            BaseActivity.recordTitle(model.title)
        }
    }
    class ViewHolder(val binding: ItemShopBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemShopBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.binding.name.text = item.title
        // Glide takes the row's own context, and the listener below is set again on each bind for
        // the current item.
        Glide.with(holder.binding.root.context).load(item.icon).into(holder.binding.image);
        holder.binding.cardView.setOnClickListener {
            onBarClick(this, item, it)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setDataList(newDataList: List<BarModel>) {
        dataList = newDataList
        // Redraws every row without comparing it to the old list.
        notifyDataSetChanged()
    }
}
