/*
 * Fills the activity's refresh binding from one text string: execute picks one of three branches
 * by which decoded markers the text contains, then sets the caption, the main image and a tap
 * handler. Each tap handler opens a full-screen ImageViewer that animates from mImg1 and loads its
 * picture with the same Coil helper. The share button opens a PopMenu whose clicks go to
 * MenuItemClickListener. execute reads activity.refreshBinding and descImg, so the binding must
 * exist before it is called. The companion helpers keep no state.
 */
package solvenia.com.view

import android.view.View
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.kongzue.dialogx.dialogs.PopMenu
import unnamed.ImageBinder
import unnamed.ImageViewer
import unnamed.StringDecoder
import solvenia.com.model.AppModel

internal class AppActivityImageAction(
    private val text: String,
    private val activity: AppActivity,
    private val model: AppModel,
) {
    /**
     * Reassigns the caption, the image and both click listeners on every call, so calling it again
     * replaces the earlier handlers.
     */
    fun execute() {
        val binding = activity.refreshBinding
        // All three markers must be present, and this check runs first, so text that also holds
        // the image marker still takes this branch.
        val hasAllMarkers = text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            && text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            && text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Only consulted when hasAllMarkers is false.
        val hasImageMarker = text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        if (hasAllMarkers) {
            binding.tvTest.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            binding.mImg1.setOnClickListener {
                showCurrentImage(activity, it)
            }
            binding.mImg1.loadImage(activity.descImg, true)
        } else if (hasImageMarker) {
            // When the separator is at index 5, substring(0, 5) keeps characters 0 to 4 as the
            // caption; -1 means it is absent.
            val separatorIndex = text.indexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (separatorIndex != -1) {
                val leadingText = text.substring(0, separatorIndex)
                binding.tvTest.text = leadingText
            } else {
                binding.tvTest.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            binding.mImg1.setOnClickListener {
                showImageList(activity, text, it)
            }
            // Uses the same extraction arguments as showImageList, so the preview and the viewer
            // show the same URL.
            binding.mImg1.loadImage(
                activity.extractBetween(
                    text,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ),
                true,
            )
        } else {
            // With no markers, the raw text is shown unchanged and the image falls back to
            // descImg.
            binding.tvTest.text = text
            binding.mImg1.setOnClickListener {
                showFallbackImage(activity, it)
            }
            binding.mImg1.loadImage(activity.descImg, true)
        }

        // Set after the branch, so the share menu is wired whichever branch ran.
        binding.share.setOnClickListener {
            showPopMenu(activity, model, it)
        }
    }

    companion object {
        // Enqueues a Coil request for the given URL; the main image additionally fades in.
        private fun ImageView.loadImage(
            url: String?,
            crossfade: Boolean = false,
        ) {
            // enqueue returns at once, and the request targets this view, so the drawable is
            // replaced whenever loading finishes.
            val loader = context.imageLoader
            val builder = ImageRequest.Builder(context).data(url).target(this)
            if (crossfade) {
                builder.crossfade(true)
            }
            loader.enqueue(builder.build())
        }

        private fun showPopMenu(
            activity: AppActivity,
            model: AppModel,
            view: View,
        ) {
            // Menu clicks are handled with this activity and model, and menu icons come from
            // FolderIconResolver.
            PopMenu.show(arrayOf<String>())
                .setOnMenuItemClickListener(MenuItemClickListener(activity, model))
                .setOnIconChangeCallBack(FolderIconResolver())
        }

        private fun showCurrentImage(
            activity: AppActivity,
            view: View,
        ) {
            // Opens a one-image viewer of descImg. The binder calls loadImage without crossfade.
            ImageViewer.Builder(
                activity,
                listOf(activity.descImg),
                ImageBinder { imageView, imageUrl ->
                    imageView!!.loadImage(imageUrl)
                },
            )
                .withHiddenStatusBar(false)
                .withTransitionFrom(activity.refreshBinding.mImg1)
                .show()
        }

        private fun showImageList(
            activity: AppActivity,
            text: String,
            view: View,
        ) {
            // The viewer's single URL is extracted from text with the same markers used when the
            // preview was loaded.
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
                .withHiddenStatusBar(false)
                .withTransitionFrom(activity.refreshBinding.mImg1)
                .show()
        }

        /**
         * Shows the same descImg viewer as showCurrentImage, for text that carries no markers.
         */
        private fun showFallbackImage(
            activity: AppActivity,
            view: View,
        ) {
            ImageViewer.Builder(
                activity,
                listOf(activity.descImg),
                ImageBinder { imageView, imageUrl ->
                    imageView!!.loadImage(imageUrl)
                },
            )
                .withHiddenStatusBar(false)
                .withTransitionFrom(activity.refreshBinding.mImg1)
                .show()
        }
    }
}
