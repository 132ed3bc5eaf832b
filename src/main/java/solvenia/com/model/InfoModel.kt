/*
 * Holds eight non-null string values as one immutable record with generated equality.
 */
package solvenia.com.model

data class InfoModel(
    val marquee: String,
    val cpa: String,
    val shop: String,
    val share: String,
    val descimg: String,
    val adimg: String,
    val diyshop1: String,
    val diyshop2: String
)
