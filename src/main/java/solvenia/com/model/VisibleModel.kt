/*
 * Holds fourteen read-only Boolean flags; as a data class it compares by value and supports copy.
 */
package solvenia.com.model

data class VisibleModel(
    val cpa: Boolean,
    val banner: Boolean,
    val ad: Boolean,
    val welfare: Boolean,
    val shop: Boolean,
    val recommend: Boolean,
    val diyshop1: Boolean,
    val diyshop2: Boolean,
    val notice: Boolean,
    val coipd: Boolean,
    val adimg: Boolean,
    val exit: Boolean,
    val fix: Boolean,
    val launch: Boolean
)
