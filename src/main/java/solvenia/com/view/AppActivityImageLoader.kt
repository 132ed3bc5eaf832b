/*
 * Chooses how an activity's image area is filled, based on which decoded substrings the given text
 * contains. In each case it sets a caption in tvTest, puts a tap handler on mImg1 and queues a
 * Coil load into mImg1. The companion's three viewer functions run only from the click listeners
 * that invoke installs. Each one opens a one-image ImageViewer that animates out from mImg1.
 */
package solvenia.com.view

import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import unnamed.ImageViewer
import kotlinx.coroutines.CoroutineScope
import unnamed.StringDecoder

/**
 * text decides which branch runs, and in the middle branch it also supplies both the caption and
 * the image URL.
 */
class AppActivityImageLoader(private val text: String, private val activity: AppActivity) {
    
    /**
     * Returns the Disposable from Coil's enqueue in whichever branch runs, so the caller can
     * cancel that pending image load.
     */
    suspend operator fun invoke(scope: CoroutineScope): Disposable {
        // All three decoded substrings must be present. This check is tested before
        // containsMarker, so text that would satisfy both conditions always takes the first
        // branch.
        val containsAll = text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val containsMarker = text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return if (containsAll) {
            // The caption here is a fixed decoded string, not any part of text.
            activity.refreshBinding.tvTest.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity.refreshBinding.mImg1.setOnClickListener {
                showImageViewer(activity)
            }
            val mainImage = activity.refreshBinding.mImg1
            val data = activity.descImg
            val loader = Coil.imageLoader(mainImage.context)
            val builder = ImageRequest.Builder(mainImage.context).data(data).target(mainImage)
            builder.crossfade(true)
            loader.enqueue(builder.build())
        } else if (containsMarker) {
            // Only the first occurrence counts. If it is found at index 5, the caption becomes
            // characters 0 to 4 of text. If it is not found, a decoded fallback caption is used
            // instead.
            val index = text.indexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (index != -1) {
                activity.refreshBinding.tvTest.text = text.substring(0, index)
            } else {
                activity.refreshBinding.tvTest.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            activity.refreshBinding.mImg1.setOnClickListener {
                showResolvedImageViewer(activity, text)
            }
            // The image URL is whatever extractBetween returns for the two decoded delimiters.
            // showResolvedImageViewer repeats the same extraction on the same text when the image
            // is tapped.
            val imageUrl = activity.extractBetween(text, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val mainImage = activity.refreshBinding.mImg1
            val loader = Coil.imageLoader(mainImage.context)
            val builder = ImageRequest.Builder(mainImage.context).data(imageUrl).target(mainImage)
            builder.crossfade(true)
            loader.enqueue(builder.build())
        } else {
            // In the fallback case the text is shown unchanged, and the image comes from descImg,
            // as in the first branch.
            activity.refreshBinding.tvTest.text = text
            activity.refreshBinding.mImg1.setOnClickListener {
                showCoverViewer(activity)
            }
            val mainImage = activity.refreshBinding.mImg1
            val data = activity.descImg
            val loader = Coil.imageLoader(mainImage.context)
            val builder = ImageRequest.Builder(mainImage.context).data(data).target(mainImage)
            builder.crossfade(true)
            loader.enqueue(builder.build())
        }
    }
    
    /**
     * Each helper builds a one-image ImageViewer, binds images through Coil, keeps the status bar
     * shown and animates the opening from mImg1.
     */
    companion object {
        /**
         * Shows descImg, the same image the first branch loads into mImg1.
         */
        private fun showImageViewer(activity: AppActivity) {
            ImageViewer.Builder(
                context = activity,
                imageUrls = listOf(activity.descImg),
                imageBinder = { imageView, it ->
                    Coil.imageLoader(imageView!!.context).enqueue(
                        ImageRequest.Builder(imageView.context).data(it).target(imageView).build()
                    )
                },
            )
                .withHiddenStatusBar(false)
                .withTransitionFrom(activity.refreshBinding.mImg1)
                .show()
        }
        
        /**
         * Extracts the URL again with the same delimiters as invoke's middle branch.
         */
        private fun showResolvedImageViewer(activity: AppActivity, text: String) {
            ImageViewer.Builder(
                context = activity,
                imageUrls = listOf(
                    activity.extractBetween(
                        text,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                ),
                imageBinder = { imageView, it ->
                    Coil.imageLoader(imageView!!.context).enqueue(
                        ImageRequest.Builder(imageView.context).data(it).target(imageView).build()
                    )
                }
            )
                .withHiddenStatusBar(false)
                .withTransitionFrom(activity.refreshBinding.mImg1)
                .show()
        }
        
        /**
         * Builds the same viewer over descImg and is reached from the fallback branch.
         */
        private fun showCoverViewer(activity: AppActivity) {
            ImageViewer.Builder(
                context = activity,
                imageUrls = listOf(activity.descImg),
                imageBinder = { imageView, it ->
                    Coil.imageLoader(imageView!!.context).enqueue(
                        ImageRequest.Builder(imageView.context).data(it).target(imageView).build()
                    )
                },
            )
                .withHiddenStatusBar(false)
                .withTransitionFrom(activity.refreshBinding.mImg1)
                .show()
        }
    }
}
