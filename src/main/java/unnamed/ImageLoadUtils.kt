package unnamed

import android.widget.ImageView
import coil.load

/** Loads an image URL into an ImageView in the background; the view keeps its own image while it loads and when it fails. */
object ImageLoadUtils {
    fun loadImage(view: ImageView, url: String) {
        view.load(url) {
            placeholder(view.drawable)
            error(view.drawable)
        }
    }
}
