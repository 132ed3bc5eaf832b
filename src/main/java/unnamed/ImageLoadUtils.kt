package unnamed

import android.widget.ImageView
import coil.load

/** Loads an image URL into an ImageView in the background; a failed load leaves no error. */
object ImageLoadUtils {
    fun loadImage(view: ImageView, url: String) {
        view.load(url)
    }
}
