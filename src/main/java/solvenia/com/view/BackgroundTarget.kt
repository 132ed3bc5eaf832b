package solvenia.com.view

import android.graphics.drawable.Drawable
import android.view.View
import unnamed.ImageTarget

class BackgroundTarget(
    private val view: View
) : ImageTarget {
    override fun onSuccess(drawable: Drawable) = view.setBackground(drawable)
    override fun onStart(drawable: Drawable?) = Unit
    override fun onError(drawable: Drawable?) = Unit
}
