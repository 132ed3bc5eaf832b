// Stand-in for StfalconImageViewer's ImageLoader (library not served; the tree names it ImageBinder): puts one
// image into the viewer's ImageView.
package unnamed

import android.widget.ImageView

fun interface ImageBinder<T> {
    fun loadImage(imageView: ImageView, image: T)
}
