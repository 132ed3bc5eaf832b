/*
 * Shrinks and dims pages as they move off center. Scale falls from 1 toward minScale, alpha is
 * mapped linearly from scale onto the range minAlpha to 1, and pages beyond one page away are made
 * transparent.
 */
package com.miteto.banner.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * 缩放
 *
 * @property minScale Float
 * @property minAlpha Float
 * @param minScale
 * @param minAlpha
 */
class ZoomPageTransformer(
    private val minScale: Float = .8f,
    private val minAlpha: Float = .6f
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        when {
            // Far pages are hidden by alpha alone; their scale and translation are left as they
            // were.
            position < -1 -> {
                page.alpha = 0f
            }
            position <= 0 -> {
                // Scale is clamped at minScale. With the defaults, position -0.1 gives scale 0.9
                // and alpha 0.8, while -0.5 stays at 0.8 and alpha 0.6.
                val scaleFactor = minScale.coerceAtLeast(1 + position)
                //计算缩放
                val vertMargin = page.height * (1 - scaleFactor) / 2
                val horzMargin = page.width * (1 - scaleFactor) / 2
                //平移以补偿缩放后的位置
                page.translationX = horzMargin - vertMargin / 2
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                //对alpha进行改变
                page.alpha =
                    minAlpha + (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha)
            }
            position <= 1 -> {
                val scaleFactor = minScale.coerceAtLeast(1 - position)
                //计算缩放
                val vertMargin = page.height * (1 - scaleFactor) / 2
                val horzMargin = page.width * (1 - scaleFactor) / 2

                // This mirrors the left-hand offset with the opposite sign, so both neighbours are
                // pulled toward the center.
                page.translationX = -horzMargin + vertMargin / 2
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.alpha =
                    minAlpha + (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha)
            }
            else -> {
                page.alpha = 0f
            }
        }
    }
}
