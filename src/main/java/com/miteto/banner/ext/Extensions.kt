package com.miteto.banner.ext

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * 系统显示参数
 */
val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

/**
 * dp 转像素
 *
 * @receiver Float
 */
val Float.dp
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, displayMetrics)

/**
 * dp 转像素
 *
 * @receiver Int
 */
val Int.dp
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), displayMetrics)
        .toInt()
