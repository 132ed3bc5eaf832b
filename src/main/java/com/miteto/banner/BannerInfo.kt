package com.miteto.banner

/**
 * 轮播图信息封装
 */
data class BannerInfo(val imageId: Int = 0, val imageUrl: String? = null, val displayText: String)
