/*
 * Shows RecommendModel items as ItemRecommendBinding cards with a name and a Coil-loaded icon.
 * Each card has two tap targets. The button calls openDetail and the card body calls openLink, and
 * each starts AppActivity with the model attached as an extra. setDataList replaces the list and
 * redraws every row.
 */
package solvenia.com.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import unnamed.StringDecoder
import solvenia.com.databinding.ItemRecommendBinding
import solvenia.com.model.RecommendModel
import solvenia.com.view.AppActivity

class RecommendAdapter(private var dataList: List<RecommendModel>) : RecyclerView.Adapter<RecommendAdapter.ViewHolder>() {
    companion object{
        /**
         * Builds an explicit Intent for AppActivity with three extras: a decoded string value, the
         * int 0, and the model itself. Passing the model to putExtra compiles only if
         * RecommendModel is Serializable or Parcelable.
         */
        private fun openDetail(holder: ViewHolder, model: RecommendModel, view: View){
            // The context comes from the card's root view, so this runs only while the row is
            // attached to a live context.
            val intent = Intent(holder.binding.root.context,AppActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(),byteArrayOf()),StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            intent.putExtra(StringDecoder.decode(byteArrayOf(),byteArrayOf()), 0)
            intent.putExtra(StringDecoder.decode(byteArrayOf(),byteArrayOf()),model)
            holder.binding.root.context.startActivity(intent)
        }

        /**
         * Builds the same three kinds of extras as openDetail, each under its own decoded key, and
         * then starts AppActivity.
         */
        private fun openLink(holder: ViewHolder, model: RecommendModel, view: View){
            val intent = Intent(holder.binding.root.context,AppActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(),byteArrayOf()),StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            intent.putExtra(StringDecoder.decode(byteArrayOf(),byteArrayOf()), 0)
            intent.putExtra(StringDecoder.decode(byteArrayOf(),byteArrayOf()),model)
            holder.binding.root.context.startActivity(intent)
        }
    }

    class ViewHolder(val binding: ItemRecommendBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The button and the card get separate listeners, so a tap on the button fires openDetail.
     * Both are set again on each bind for the current item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.binding.name.text = item.name
        holder.binding.icon.load(item.icon)
        holder.binding.button.setOnClickListener {
            openDetail(holder, item, it)
        }
        holder.binding.cardView.setOnClickListener {
            openLink(holder, item, it)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setDataList(newDataList: List<RecommendModel>) {
        dataList = newDataList
        // All rows are invalidated because no diff is computed.
        notifyDataSetChanged()
    }
}
