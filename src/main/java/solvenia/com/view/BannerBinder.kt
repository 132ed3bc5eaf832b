/*
 * Binds one banner item to its image view. Coil loads the item's image URL into the root view with
 * a crossfade. A click parses the item's display text as JSON into a JumpModel and hands it to
 * JumpUtils together with the activity.
 */
package solvenia.com.view

import android.view.View

import com.google.gson.Gson
import com.miteto.banner.BannerInfo
import com.miteto.banner.databinding.ItemBannerImageBinding

import coil.Coil
import coil.request.ImageRequest


import solvenia.com.model.JumpModel
import solvenia.com.utility.JumpUtils

internal class BannerBinder(private val activity: MainActivity) :
    (ItemBannerImageBinding, BannerInfo) -> Unit {

    /**
     * Lets the binder be passed anywhere a two-argument binding function is expected.
     */
    override fun invoke(binding: ItemBannerImageBinding, item: BannerInfo) = bindBanner(binding, item)

    fun bindBanner(
        binding: ItemBannerImageBinding,
        item: BannerInfo
    ) {
        val imageView = binding.root
        val imageUrl = item.imageUrl
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(imageUrl)
                .target(imageView)
                .crossfade(true)
                .build()
        )
        binding.root.setOnClickListener { onBannerClick(item, activity, it) }
    }

    private fun onBannerClick(item: BannerInfo, activity: MainActivity, view: View) {
        // When Gson returns null, the click ends without a jump.
        val jsonObject = Gson().fromJson(
            item.displayText,
            JumpModel::class.java
        ) ?: return
        JumpUtils.handleJump(activity, jsonObject)
    }
}
