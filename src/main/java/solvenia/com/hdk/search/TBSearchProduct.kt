package solvenia.com.hdk.search

data class TBSearchProduct(
    val itemid: String?,
    val itemtitle: String,
    val itempic: String,
    val itemendprice: String,
    val couponmoney: String,
    val couponurl: String?,
    val clickurl: String?
)
