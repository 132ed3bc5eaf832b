/*
 * Coil image target that sets a loaded drawable as the view's background and ignores the start and
 * error placeholders.
 */
package solvenia.com.view

import android.graphics.drawable.Drawable
import android.view.View
import coil.target.Target

class BackgroundTarget(
    private val view: View
) : Target {
    override fun onSuccess(drawable: Drawable) = view.setBackground(drawable)
    override fun onStart(drawable: Drawable?) = Unit
    override fun onError(drawable: Drawable?) = Unit
}
