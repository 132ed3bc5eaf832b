/*
 * Shows TBProduct entries as goods cards, each with a title, an end price, an image and a coupon
 * amount. A card tap goes either to ShopConvert.fetchTB or to an Intent built from the product's
 * coupon URL. onBindViewHolder reads the single products field by position, and getItemCount takes
 * its size from that same field. Replace the list through setProducts so that the view is redrawn.
 */
package solvenia.com.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import java.math.BigDecimal
import unnamed.StringDecoder
import solvenia.com.databinding.ItemGoodsBinding
import solvenia.com.hdk.convert.ShopConvert
import solvenia.com.hdk.hotrank.TBProduct

class TBHotRankAdapter(private var products: List<TBProduct>) :
    RecyclerView.Adapter<TBHotRankAdapter.ViewHolder>() {
    /**
     * Returns the shortest plain form of a decimal string: "12.50" becomes "12.5", and "100.00"
     * strips to 1E+2, which toPlainString prints as "100". A string that is not a number makes the
     * BigDecimal constructor throw NumberFormatException, which this method does not catch.
     */
    fun formatPrice(price: String): String {
        val bigDecimal = BigDecimal(price)
        val noTrailingZerosValue = bigDecimal.stripTrailingZeros()
        return noTrailingZerosValue.toPlainString()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = products[position]
        holder.binding.title.text = product.itemtitle
        holder.binding.subtitle.text = "${formatPrice(product.itemendprice)}"
        holder.binding.pic.load(product.itempic)
        holder.binding.action.text = "${formatPrice(product.couponmoney)}"
        holder.binding.cardView.setOnClickListener {
            // Coupon links containing the marker go through ShopConvert; others are opened directly
            if (product.couponurl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                // A null itemid is passed on as an empty string.
                ShopConvert.fetchTB(product.itemid ?: "")
            } else {
                // Parsing the URI or starting the activity can fail, for example when no activity
                // handles the Intent. The failure is only printed, and the tap then has no other
                // effect.
                try {
                    val uri = Uri.parse(product.couponurl)
                    val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), uri)
                    holder.binding.root.context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TBHotRankAdapter.ViewHolder {
        val binding =
            ItemGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TBHotRankAdapter.ViewHolder(binding)
    }

    fun setProducts(products: List<TBProduct>) {
        this.products = products
        notifyDataSetChanged()
    }

    override fun getItemCount() = products.size

    class ViewHolder(
        val binding: ItemGoodsBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
