/*
 * Singleton function that builds a new RippleDrawable on each call, with a ripple color parsed
 * from a decoded string, no content drawable and a black mask.
 */
package solvenia.com.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable

import unnamed.StringDecoder

internal object RippleDrawableFactory : () -> RippleDrawable {
    override fun invoke(): RippleDrawable = RippleDrawable(
        ColorStateList.valueOf(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
        null,
        ColorDrawable(Color.BLACK)
    )
}
