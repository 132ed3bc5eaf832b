/*
 * Pairs an image string with a JumpModel; BannerModel lists hold these items.
 */
package solvenia.com.model

data class BannerItemModel(val img :String,val jump:JumpModel)
