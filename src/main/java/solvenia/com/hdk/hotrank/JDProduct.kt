/*
 * Holds one product record as read-only strings; only goodsname, itemendprice, itempic, couponurl
 * and couponmoney are non-null.
 */
package solvenia.com.hdk.hotrank

/**
 * Prices and counts stay strings, so arithmetic needs parsing first.
 */
data class JDProduct(
    val skuid: String?,
    val goodsname: String,
    val goodsnameshort: String?,
    val goodsdesc: String?,
    val itemprice: String?,
    val itemendprice: String,
    val itemsale: String?,
    val itemsale2: String?,
    val todaysale: String?,
    val itempic: String,
    val cid: String?,
    val commissionshare: String?,
    val commission: String?,
    val couponurl: String,
    val couponmoney: String,
    val couponnum: String?,
    val couponstarttime: String?,
    val couponendtime: String?,
    val jd_image: String?,
    val shopname: String?
)
