/*
 * Shows JDProduct items in a RecyclerView as ItemLargeBinding cards with the goods name, the
 * formatted end price, a Coil-loaded logo and the formatted coupon amount. A tap on the card calls
 * handleItemClick with the item's couponurl, which is the only link used here. A link that matches
 * the decoded marker sends the skuid to ShopConvert.fetchJD, and any other link is parsed into a
 * Uri and started as an Intent. setDataList swaps the whole list and redraws it.
 */
package solvenia.com.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import java.math.BigDecimal
import unnamed.StringDecoder
import solvenia.com.databinding.ItemLargeBinding
import solvenia.com.hdk.convert.ShopConvert
import solvenia.com.hdk.hotrank.JDProduct

class JDHotRankAdapter(private var dataList: List<JDProduct>) : RecyclerView.Adapter<JDHotRankAdapter.ViewHolder>() {
    companion object{
        // Matching coupon links are converted through ShopConvert, any other link is opened with an Intent
        private fun handleItemClick(item:JDProduct, holder: ViewHolder, view: View){
            if (item.couponurl.contains(StringDecoder.decode(byteArrayOf(),byteArrayOf()))){
                // A null skuid is sent as an empty string.
                ShopConvert.fetchJD("${item.skuid?:""}")
            }else{
                // A failure to parse or start the Intent is caught and printed, so the tap does
                // nothing visible.
                try{
                    val u = Uri.parse(item.couponurl)
                    val intent = Intent(StringDecoder.decode(byteArrayOf(),byteArrayOf()),u)
                    holder.binding.root.context.startActivity(intent)
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * Throws NumberFormatException on input that cannot be parsed. For example "0.50" gives "0.5"
     * and "30.0" gives "30".
     */
    fun formatPrice(priceStr: String): String {
        val bigDecimal = BigDecimal(priceStr)
        val nonScientificStr = bigDecimal.stripTrailingZeros()
        return nonScientificStr.toPlainString()
    }

    class ViewHolder(val binding: ItemLargeBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemLargeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The click listeners are set again on each bind, so a recycled card never keeps the listener
     * of an earlier item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.binding.title.text = item.goodsname
        holder.binding.subtitle.text = "${formatPrice(item.itemendprice)}"
        holder.binding.logo.load(item.itempic)
        holder.binding.action.text = "${formatPrice(item.couponmoney)}"
        holder.binding.cardView.setOnClickListener {
            handleItemClick(item, holder, it)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setDataList(newDataList: List<JDProduct>) {
        // notifyDataSetChanged redraws every visible row, whatever changed.
        dataList = newDataList
        notifyDataSetChanged()
    }
}
