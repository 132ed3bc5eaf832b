package solvenia.com.hdk.hotrank

data class TBProduct(
    val itemid: String?,
    val itemtitle: String,
    val itempic: String,
    val itemendprice: String,
    val couponmoney: String,
    val couponurl: String
)
