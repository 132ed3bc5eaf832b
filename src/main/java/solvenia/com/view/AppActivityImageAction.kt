package solvenia.com.view

import android.view.View
import android.widget.ImageView
import coil.request.ImageRequest
import com.kongzue.dialogx.dialogs.PopMenu
import unnamed.ImageBinder
import unnamed.ImageViewer
import unnamed.StringDecoder
import unnamed.imageLoader
import solvenia.com.model.AppModel

internal class AppActivityImageAction(
    private val text: String,
    private val activity: AppActivity,
    private val model: AppModel,
) {
    fun execute() {
        val binding = activity.refreshBinding
        val hasAllMarkers = text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            && text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            && text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val hasImageMarker = text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        if (hasAllMarkers) {
            binding.testText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            binding.mainImage.setOnClickListener {
                showCurrentImage(activity, it)
            }
            binding.mainImage.loadImage(activity.descImg, true)
        } else if (hasImageMarker) {
            val separatorIndex = text.indexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (separatorIndex != -1) {
                val leadingText = text.substring(0, separatorIndex)
                binding.testText.text = leadingText
            } else {
                binding.testText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            binding.mainImage.setOnClickListener {
                showImageList(activity, text, it)
            }
            binding.mainImage.loadImage(
                activity.extractBetween(
                    text,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ),
                true,
            )
        } else {
            binding.testText.text = text
            binding.mainImage.setOnClickListener {
                showFallbackImage(activity, it)
            }
            binding.mainImage.loadImage(activity.descImg, true)
        }

        binding.shareCard.setOnClickListener {
            showPopMenu(activity, model, it)
        }
    }

    companion object {
        // Enqueues a Coil request for the given URL; the main image additionally sets the builder flag.
        private fun ImageView.loadImage(
            url: String?,
            withFlag: Boolean = false,
        ) {
            val loader = imageLoader(context)
            val builder = ImageRequest.Builder(context).data(url).target(this)
            if (withFlag) {
                builder.i(true)
            }
            loader.enqueue(builder.build())
        }

        private fun showPopMenu(
            activity: AppActivity,
            model: AppModel,
            view: View,
        ) {
            PopMenu.U2(arrayOf<String>())
                .E2(MenuItemClickListener(activity, model))
                .D2(FolderIconResolver())
        }

        private fun showCurrentImage(
            activity: AppActivity,
            view: View,
        ) {
            ImageViewer.Builder(
                activity,
                listOf(activity.descImg),
                ImageBinder<String> { imageView, imageUrl ->
                    imageView!!.loadImage(imageUrl)
                },
            )
                .setShowIndicator(false)
                .setSourceView(activity.refreshBinding.mainImage)
                .show()
        }

        private fun showImageList(
            activity: AppActivity,
            text: String,
            view: View,
        ) {
            ImageViewer.Builder(
                activity,
                listOf(
                    activity.extractBetween(
                        text,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    ),
                ),
                ImageBinder<String> { imageView, imageUrl ->
                    imageView!!.loadImage(imageUrl)
                },
            )
                .setShowIndicator(false)
                .setSourceView(activity.refreshBinding.mainImage)
                .show()
        }

        private fun showFallbackImage(
            activity: AppActivity,
            view: View,
        ) {
            ImageViewer.Builder(
                activity,
                listOf(activity.descImg),
                ImageBinder<String> { imageView, imageUrl ->
                    imageView!!.loadImage(imageUrl)
                },
            )
                .setShowIndicator(false)
                .setSourceView(activity.refreshBinding.mainImage)
                .show()
        }
    }
}
