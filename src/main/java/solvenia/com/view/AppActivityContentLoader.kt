/*
 * Fills the activity's refresh layout from the given text in one of three ways: it sets tvTest's
 * text, loads an image into mImg1 with a Coil crossfade, and attaches a click listener that opens
 * a full-screen ImageViewer. Which way is chosen depends on which decoded markers the text
 * contains. In the preview case, both the shown text and the image address come from the text
 * itself. In the other cases the image is activity.descImg. Because load writes to views, it must
 * run on the main thread.
 */
package solvenia.com.view

import android.view.View
import coil.load
import unnamed.ImageViewer
import unnamed.StringDecoder

/**
 * Sets the text and the clickable image of the refresh layout in [AppActivity] from [text].
 */
internal class AppActivityContentLoader(
    private val text: String,
    private val activity: AppActivity
) {
    /**
     * Returns Unit through run, and every branch sets the text, the click listener and the image,
     * so no view keeps state from an earlier call.
     */
    fun load() = run {
                // The text must contain all three decoded markers for this flag to be true.
                val isTextContainImage = text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val isPreview = text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                // The when takes the first true branch, so a text that matches both flags is
                // handled as an image, never as a preview.
                when {
                    isTextContainImage -> {
                        activity.refreshBinding.tvTest.text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        activity.refreshBinding.mImg1.setOnClickListener {
                            showImageViewer(activity, it)
                        }
                        activity.refreshBinding.mImg1.load(activity.descImg) {
                            crossfade(
                                true
                            )
                        }
                    }

                    isPreview -> {
                        // Shows only the text before the marker: if the marker starts at index 5,
                        // substring(0, 5) keeps the first five characters and drops the marker
                        // itself.
                        val previewIndex = text.indexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        if (previewIndex != -1) {
                            val tmpText = text.substring(0, previewIndex)
                            activity.refreshBinding.tvTest.text = tmpText
                        } else {
                            activity.refreshBinding.tvTest.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                        activity.refreshBinding.mImg1.setOnClickListener {
                            showPreviewViewer(activity, text, it)
                        }
                        // The image address is the part of the text between two decoded
                        // delimiters, found by activity.extractBetween.
                        activity.refreshBinding.mImg1.load(
                            activity.extractBetween(
                                text,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        ) {
                            crossfade(true)

                        }
                    }

                    else -> {
                        // Text with no markers is shown unchanged.
                        activity.refreshBinding.tvTest.text = text
                        activity.refreshBinding.mImg1.setOnClickListener {
                            showCoverViewer(activity, it)
                        }
                        activity.refreshBinding.mImg1.load(activity.descImg) {
                            crossfade(true)
                        }
                    }
                }
    }

    companion object {
        private fun showImageViewer(activity: AppActivity, view: View) {
            val imageList = listOf(activity.descImg)
            // Opens a one-image viewer that animates from mImg1 and leaves the status bar visible.
            ImageViewer.Builder(activity, imageList) { imageView, data ->
                imageView.load(data)
            }.withHiddenStatusBar(false).withTransitionFrom(
                activity.refreshBinding.mImg1
            ).show()
        }

        private fun showPreviewViewer(activity: AppActivity, text: String, view: View) {
            // Extracts the image address again with the same delimiters, so the viewer shows the
            // image that load put into mImg1.
            val imageList = listOf(activity.extractBetween(text, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            ImageViewer.Builder(activity, imageList) { imageView, data ->
                imageView.load(data)
            }.withHiddenStatusBar(false).withTransitionFrom(
                activity.refreshBinding.mImg1
            ).show()
        }
        private fun showCoverViewer(activity: AppActivity, view: View) {
            val imageList = listOf(activity.descImg)
            ImageViewer.Builder(activity, imageList) { imageView, data ->
                imageView.load(data)
            }.withHiddenStatusBar(false).withTransitionFrom(
                activity.refreshBinding.mImg1
            ).show()
        }
    }
}
