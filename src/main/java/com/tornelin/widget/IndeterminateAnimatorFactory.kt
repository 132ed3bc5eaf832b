/*
 * Supplies indeterminate animators by delegating to ToothyProgress.createIndeterminateAnimator
 * with the stored progress each time it is invoked.
 */
package com.tornelin.widget

import android.animation.ValueAnimator

internal class IndeterminateAnimatorFactory(private val progress: ToothyProgress) : () -> ValueAnimator {
    override fun invoke(): ValueAnimator {
        return ToothyProgress.createIndeterminateAnimator(progress)
    }
}
