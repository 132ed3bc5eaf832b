/*
 * Shows TBSearchProduct items in a RecyclerView, one ItemGoodsBinding card per item with the
 * title, the formatted end price, an image loaded by Coil and the formatted coupon amount.
 * onBindViewHolder chooses the coupon link when it is present and otherwise the click link, and a
 * tap on the card passes that link to handleItemClick. handleItemClick either gives the item id to
 * ShopConvert.fetchTB or starts an Intent built from the parsed Uri. The rows come from dataList,
 * which setDataList replaces as a whole.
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
import solvenia.com.databinding.ItemGoodsBinding
import solvenia.com.hdk.convert.ShopConvert
import solvenia.com.hdk.search.TBSearchProduct

class GoodsAdapter(private var dataList: List<TBSearchProduct>) : RecyclerView.Adapter<GoodsAdapter.ViewHolder>() {
    companion object{
        // Matching links are converted through ShopConvert, any other link is opened with an Intent
        private fun handleItemClick(url: String?,item: TBSearchProduct, holder: ViewHolder, view: View){
            // A null url does nothing on tap, which happens when couponurl is null or empty and
            // clickurl is null.
            if (url != null){
                if (url.contains(StringDecoder.decode(byteArrayOf(),byteArrayOf()))){
                    // A null itemid becomes an empty string through the elvis operator, so fetchTB
                    // always gets a non-null string.
                    ShopConvert.fetchTB("${item.itemid?:""}")
                }else{
                    // Errors from parsing or from startActivity, such as no activity handling the
                    // Intent, are caught and only printed, so a bad link does not crash the list.
                    try{
                        val u = Uri.parse(url)
                        val intent = Intent(StringDecoder.decode(byteArrayOf(),byteArrayOf()),u)
                        holder.binding.root.context.startActivity(intent)
                    }catch (e : Exception){
                        e.printStackTrace()
                    }
                }
            }
        }
    }
    /**
     * BigDecimal throws NumberFormatException on an unparsable string. stripTrailingZeros with
     * toPlainString turns "12.50" into "12.5" and "100.00" into "100" instead of "1E+2".
     */
    fun formatPrice(priceStr: String): String {
        val bigDecimal = BigDecimal(priceStr)
        val nonScientificStr = bigDecimal.stripTrailingZeros()
        return nonScientificStr.toPlainString()
    }

    class ViewHolder(val binding: ItemGoodsBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.binding.title.text = item.itemtitle
        holder.binding.subtitle.text = "${formatPrice(item.itemendprice)}"
        holder.binding.pic.load(item.itempic)
        holder.binding.action.text = "${formatPrice(item.couponmoney)}"
        // A null or an empty couponurl both fall back to clickurl.
        val url = if(item.couponurl.isNullOrEmpty()) item.clickurl else item.couponurl
        holder.binding.cardView.setOnClickListener {
            handleItemClick(url, item, holder, it)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setDataList(newDataList: List<TBSearchProduct>) {
        // Every row rebinds because the old and new lists are not compared.
        dataList = newDataList
        notifyDataSetChanged()
    }
}
