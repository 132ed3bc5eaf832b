/*
 * Shows CpaAppModel items as cards and opens a target when a card is tapped, using the same type
 * codes as the banner list. Each CpaViewHolder fills its ItemCpaBinding in bind and loads two
 * images with Coil's load extension and a crossfade. The list is fixed at construction, because
 * the adapter keeps a private reference and has no update method.
 */
package solvenia.com.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import unnamed.FileUtils
import unnamed.StringDecoder
import solvenia.com.databinding.ItemCpaBinding
import solvenia.com.model.CpaAppModel
import solvenia.com.view.AppActivity
import solvenia.com.view.ArticleActivity

/**
 * CPA1视图适配器
 * @property cpaList MutableList<CpaAppModel>
 */
class CpaAdapter(private val cpaList: MutableList<CpaAppModel>,private val activityContext: Context) : RecyclerView.Adapter<CpaAdapter.CpaViewHolder>() {
    /**
     * bind fills the whole card on every call, so a recycled holder takes no texts, images or
     * click listener from its earlier item.
     */
    inner class CpaViewHolder(val binding: ItemCpaBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind( cpa: CpaAppModel) {

            // 从CpaAppModel绑定数据到视图holder
            binding.textview1.text =FileUtils.stripSuffix(cpa.name ?: "").toString()

            binding.desc.text=cpa.desc

            binding.size.text=cpa.size

            // The listener captures the cpa passed to this bind call. Types other than 0, 1 and 2
            // leave the tap without effect.
            binding.cardviewHolder.setOnClickListener {
                if(cpa.type==0){
                    // 创建一个Intent对象，指定要启动的Activity
                    val intent = Intent(binding.root.context, AppActivity::class.java)
                    // Unlike the banner list, type 0 sends only two extras here. AppActivity has
                    // to cope with the integer extra being absent.
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),cpa)
                    // 启动Activity
                    binding.root.context.startActivity(intent)
                }
                // Any failure while parsing the url or starting the view intent is caught and
                // printed, so a bad url does not crash the list.
                if(cpa.type==1){
                    try {
                        // 创建一个Intent对象，用于打开浏览器
                        val uri = Uri.parse(cpa.url)
                        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), uri)
                        binding.root.context.startActivity(intent)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // NEW_TASK lets the start succeed whatever kind of context the card's view holds.
                if(cpa.type==2){
                    // 创建一个Intent对象，指定要启动的Activity
                    val intent = Intent(binding.root.context, ArticleActivity::class.java)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),cpa.text)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),cpa.texturl)
                    // 如果是从非Activity的上下文（如Service，Application等）启动Activity，需要添加这个标志
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // 启动Activity
                    binding.root.context.startActivity(intent)
                }
            }

            // The two loads run through Coil's extension on ImageView. It queues each request
            // against the view, so bind does not wait for images to arrive.
            binding.imageview2.load(cpa.img){
                crossfade(true)
            }

            binding.imageview1.load(cpa.icon){
                crossfade(true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CpaViewHolder {
        // 使用 LayoutInflater 来加载 ViewHolder 的布局
        val binding = ItemCpaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CpaViewHolder(binding)
    }

    /**
     * Binding is handed over entirely to the holder, so onBindViewHolder only picks the item by
     * position.
     */
    override fun onBindViewHolder(holder: CpaViewHolder, position: Int) {
        holder.bind(cpaList[position])
    }

    override fun getItemCount(): Int {
        return cpaList.size
    }

}
