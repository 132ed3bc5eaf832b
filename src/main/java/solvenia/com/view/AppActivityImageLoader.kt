package solvenia.com.view

import coil.request.ImageRequest
import unnamed.ImageViewer
import unnamed.StringDecoder
import unnamed.cs
import unnamed.cx
import unnamed.el

class AppActivityImageLoader(private val text: String, private val activity: AppActivity) {
    
    suspend operator fun invoke(scope: cs): cx {
        val s = text
        val containsAll = s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val containsMarker = s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return if (containsAll) {
            activity.refreshBinding.testText.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity.refreshBinding.mainImage.setOnClickListener {
                showImageViewer(activity)
            }
            val mainImage = activity.refreshBinding.mainImage
            val data = activity.descImg
            val loader = el.c(mainImage.context)
            val builder = ImageRequest.Builder(mainImage.context).j(data).m0(mainImage)
            builder.i(true)
            loader.c(builder.f())
        } else if (containsMarker) {
            val index = s.indexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (index != -1) {
                activity.refreshBinding.testText.text = s.substring(0, index)
            } else {
                activity.refreshBinding.testText.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            activity.refreshBinding.mainImage.setOnClickListener {
                showResolvedImageViewer(activity, s)
            }
            val imageUrl = activity.extractBetween(s, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val mainImage = activity.refreshBinding.mainImage
            val loader = el.c(mainImage.context)
            val builder = ImageRequest.Builder(mainImage.context).j(imageUrl).m0(mainImage)
            builder.i(true)
            loader.c(builder.f())
        } else {
            activity.refreshBinding.testText.text = s
            activity.refreshBinding.mainImage.setOnClickListener {
                showCoverViewer(activity)
            }
            val mainImage = activity.refreshBinding.mainImage
            val data = activity.descImg
            val loader = el.c(mainImage.context)
            val builder = ImageRequest.Builder(mainImage.context).j(data).m0(mainImage)
            builder.i(true)
            loader.c(builder.f())
        }
    }
    
    companion object {
        private fun showImageViewer(activity: AppActivity) {
            ImageViewer.ImageViewerBuilder(
                context = activity,
                imageUrls = listOf(activity.descImg),
                imageBinder = { imageView, it ->
                    el.c(imageView!!.context).c(
                        ImageRequest.Builder(imageView.context).j(it).m0(imageView).f()
                    )
                },
            )
                .hideStatusBar(false)
                .build(activity.refreshBinding.mainImage)
                .show()
        }
        
        private fun showResolvedImageViewer(activity: AppActivity, s: String) {
            ImageViewer.ImageViewerBuilder(
                context = activity,
                imageUrls = listOf(
                    activity.extractBetween(
                        s,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                ),
                imageBinder = { imageView, it ->
                    el.c(imageView!!.context).c(
                        ImageRequest.Builder(imageView.context).j(it).m0(imageView).f()
                    )
                }
            )
                .hideStatusBar(false)
                .build(activity.refreshBinding.mainImage)
                .show()
        }
        
        private fun showCoverViewer(activity: AppActivity) {
            ImageViewer.ImageViewerBuilder(
                context = activity,
                imageUrls = listOf(activity.descImg),
                imageBinder = { imageView, it ->
                    el.c(imageView!!.context).c(
                        ImageRequest.Builder(imageView.context).j(it).m0(imageView).f()
                    )
                },
            )
                .hideStatusBar(false)
                .build(activity.refreshBinding.mainImage)
                .show()
        }
    }
}
