// Stand-in for SkeletonLayout's Skeleton (library not served): a view that can show grey placeholders
// ("skeleton") in place of its content while that content loads.
package com.faltenreich.skeletonlayout

interface Skeleton {
    fun showOriginal()
    fun showSkeleton()
    fun isSkeleton(): Boolean
}
