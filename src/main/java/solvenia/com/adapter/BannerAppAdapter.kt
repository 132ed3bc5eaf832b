/*
 * Shows a list of CpaAppModel items as banner cards and opens a target when a card or its button
 * is tapped. RecyclerView calls onCreateViewHolder to inflate an ItemBannerAppBinding, then
 * onBindViewHolder to fill the texts, text sizes and two Coil image loads and to attach click
 * listeners. The model's type field picks the action: 0 opens AppActivity, 1 opens the item's url,
 * 2 opens ArticleActivity. updateData swaps the whole list and redraws every row.
 */
package solvenia.com.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import unnamed.FileUtils
import unnamed.StringDecoder
import solvenia.com.databinding.ItemBannerAppBinding
import solvenia.com.model.CpaAppModel
import solvenia.com.view.AppActivity
import solvenia.com.view.ArticleActivity

/**
 * banner视图适配器
 * @property dataList MutableList<CpaAppModel>
 */
class BannerAppAdapter(var dataList: MutableList<CpaAppModel>) :
    RecyclerView.Adapter<BannerAppAdapter.ViewHolder>()
{
    /**
     * Holds the generated view binding so onBindViewHolder can reach each view without
     * findViewById.
     */
    inner class ViewHolder(val binding: ItemBannerAppBinding) :RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 使用 LayoutInflater 来加载 ViewHolder 的布局
        val binding = ItemBannerAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The item is read once per bind, and the click lambdas capture that instance. A tap therefore
     * acts on the item bound last, even if dataList is replaced later without a rebind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var currentItem=dataList[position]
        // A null name becomes an empty string before stripSuffix, so the title is never set from
        // null.
        holder.binding.title.text = FileUtils.stripSuffix(currentItem.name ?: "").toString()
        holder.binding.button.text=currentItem.buttonText
        holder.binding.sub.text=currentItem.desc

        var bannerIcon=holder.binding.icBanner

        // Each image goes into a request queued on Coil's shared loader, so the bind returns
        // before the banner and icon finish loading.
        val imgRequest = ImageRequest.Builder(bannerIcon.context)
            .data(currentItem.img)
            .target(bannerIcon)
            .build()
        Coil.imageLoader(bannerIcon.context).enqueue(imgRequest)

        var icon=holder.binding.icon6

        val iconRequest = ImageRequest.Builder(icon.context)
            .data(currentItem.icon)
            .target(icon)
            .build()
        Coil.imageLoader(icon.context).enqueue(iconRequest)

        // Both views are made visible on every bind, so a recycled holder always shows them
        // whatever state it had before.
        holder.binding.button.visibility= View.VISIBLE
        holder.binding.icon6.visibility= View.VISIBLE

        // The model gives text sizes as whole numbers. Assigning the Kotlin textSize property
        // treats them as sp, so a titleSize of 16 gives 16sp.
        holder.binding.title.textSize= currentItem.titleSize.toFloat()
        holder.binding.sub.textSize= currentItem.subTitleSize.toFloat()


        // A tap anywhere on the card runs the same type dispatch as the button below. Any type
        // other than 0, 1 or 2 does nothing.
        holder.binding.main.setOnClickListener{
            if(currentItem.type==0){
                // 创建一个Intent对象，指定要启动的Activity
                val intent = Intent(holder.binding.root.context, AppActivity::class.java)
                // The extras are keyed by strings decoded at runtime, so the receiving activity
                // must read them with the same decoded keys.
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),0)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),currentItem)
                // 启动Activity
                holder.binding.root.context.startActivity(intent)
            }
            // Parsing the url and starting the activity are wrapped together. Any exception, such
            // as no app being able to handle the intent, is only printed, and the tap has no
            // visible effect.
            if(currentItem.type==1){
                try {
                    // 创建一个Intent对象，用于打开浏览器
                    val uri = Uri.parse(currentItem.url)
                    val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), uri)
                    holder.binding.root.context.startActivity(intent)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The article text and its url go to ArticleActivity as two extras. NEW_TASK lets the
            // start work even when the root context is not an activity.
            if(currentItem.type==2){
                // 创建一个Intent对象，指定要启动的Activity
                val intent = Intent(holder.binding.root.context, ArticleActivity::class.java)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),currentItem.text)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),currentItem.texturl)
                // 如果是从非Activity的上下文（如Service，Application等）启动Activity，需要添加这个标志
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // 启动Activity
                holder.binding.root.context.startActivity(intent)
            }
        }

        // Repeats the card's dispatch so that tapping the button acts the same as tapping the
        // card.
        holder.binding.button.setOnClickListener{

            if(currentItem.type==0){
                // 创建一个Intent对象，指定要启动的Activity
                val intent = Intent(holder.binding.root.context, AppActivity::class.java)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),0)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),currentItem)
                // 启动Activity
                holder.binding.root.context.startActivity(intent)
            }
            if(currentItem.type==1){
                try {
                    // 创建一个Intent对象，用于打开浏览器
                    val uri = Uri.parse(currentItem.url)
                    val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), uri)
                    holder.binding.root.context.startActivity(intent)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if(currentItem.type==2){
                // 创建一个Intent对象，指定要启动的Activity
                var context=holder.binding.root.context

                val intent = Intent(context, ArticleActivity::class.java)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),currentItem.text)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),currentItem.texturl)

                // 如果是从非Activity的上下文（如Service，Application等）启动Activity，需要添加这个标志
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

        }
    }


    /**
     * The row count always follows the current dataList, including after updateData.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Replaces the list reference instead of copying it. notifyDataSetChanged then rebinds every
     * visible row, because no per-item change is computed.
     */
    fun updateData(newDataList: MutableList<CpaAppModel>) {
        dataList = newDataList
        notifyDataSetChanged()
    }

}
