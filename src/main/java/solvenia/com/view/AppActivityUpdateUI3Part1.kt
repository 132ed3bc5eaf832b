package solvenia.com.view

import android.view.View
import coil.load
import unnamed.ImageViewer
import unnamed.StringDecoder

/**
 * Sets the text and the clickable image of the refresh layout in [AppActivity] from [text].
 */
internal class AppActivityUpdateUI3Part1(
    private val text: String,
    private val activity: AppActivity
) {
    fun load() = run {
                val isTextContainImage = text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val isPreview = text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                when {
                    isTextContainImage -> {
                        activity.binding.testText.text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        activity.binding.mainImage.setOnClickListener {
                            showImageViewer(activity, it)
                        }
                        activity.binding.mainImage.load(activity.descImg) {
                            crossfade(
                                true
                            )
                        }
                    }

                    isPreview -> {
                        val previewIndex = text.indexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        if (previewIndex != -1) {
                            val tmpText = text.substring(0, previewIndex)
                            activity.binding.testText.text = tmpText
                        } else {
                            activity.binding.testText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                        activity.binding.mainImage.setOnClickListener {
                            showPreviewViewer(activity, text, it)
                        }
                        activity.binding.mainImage.load(
                            activity.extractBetween(
                                text,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        ) {
                            crossfade(true)

                        }
                    }

                    else -> {
                        activity.binding.testText.text = text
                        activity.binding.mainImage.setOnClickListener {
                            showCoverViewer(activity, it)
                        }
                        activity.binding.mainImage.load(activity.descImg) {
                            crossfade(true)
                        }
                    }
                }
    }

    companion object {
        private fun showImageViewer(activity: AppActivity, view: View) {
            val imageList = listOf(activity.descImg)
            ImageViewer.Builder(activity, imageList) { imageView, data ->
                imageView.load(data)
            }.withHiddenStatusBar(false).withTransitionFrom(
                activity.binding.mainImage
            ).show()
        }

        private fun showPreviewViewer(activity: AppActivity, text: String, view: View) {
            val imageList = listOf(activity.extractBetween(text, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            ImageViewer.Builder(activity, imageList) { imageView, data ->
                imageView.load(data)
            }.withHiddenStatusBar(false).withTransitionFrom(
                activity.binding.mainImage
            ).show()
        }
        private fun showCoverViewer(activity: AppActivity, view: View) {
            val imageList = listOf(activity.descImg)
            ImageViewer.Builder(activity, imageList) { imageView, data ->
                imageView.load(data)
            }.withHiddenStatusBar(false).withTransitionFrom(
                activity.binding.mainImage
            ).show()
        }
    }
}
