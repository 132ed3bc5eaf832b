/*
 * Cross-fades pages during a swipe: each visible page is held in place, and its alpha falls
 * linearly with distance from the center.
 */
package com.miteto.banner.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * 淡出
 */
class FadePageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            position <= 0 -> {
                page.translationX = -(page.width * position)
                page.alpha = 1 + position
            }
            position <= 1 -> {
                // Negating the pager's own slide keeps the pages stacked, so a position of 0.25
                // gives alpha 0.75.
                page.translationX = -(page.width * position)
                page.alpha = 1 - position
            }
        }
    }
}
