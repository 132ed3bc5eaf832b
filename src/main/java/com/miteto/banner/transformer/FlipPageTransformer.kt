/*
 * Flips pages around their vertical axis during a swipe. Each page is held in place and rotated up
 * to 180 degrees with the swipe offset. A page is hidden once it has turned past halfway, so only
 * the side facing the viewer shows.
 */
package com.miteto.banner.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * 翻转
 */
class FlipPageTransformer : ViewPager2.PageTransformer {
    companion object {
        private const val ROTATION = 180.0f
    }

    override fun transformPage(page: View, position: Float) {
        when {
            position <= 0 -> {
                page.translationX = -(page.width * position)
                page.rotationY = ROTATION * position
                // Past -0.5 the page has rotated beyond 90 degrees and would show its back, so it
                // is made invisible.
                if (position > -0.5) {
                    page.visibility = View.VISIBLE
                } else {
                    page.visibility = View.INVISIBLE
                }
            }
            position <= 1 -> {
                page.translationX = -(page.width * position)
                page.rotationY = ROTATION * position
                if (position < 0.5) {
                    page.visibility = View.VISIBLE
                } else {
                    page.visibility = View.INVISIBLE
                }
            }
        }
    }
}
