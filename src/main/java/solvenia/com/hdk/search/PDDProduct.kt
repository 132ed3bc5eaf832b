package solvenia.com.hdk.search

/**
 * Product data class.
 */
data class PDDProduct(
    val goods_id: String,
    val goods_sign: String,
    val zs_duo_id: Int,
    val goodsname: String,
    val goodsnameshort: String,
    val goodsdesc: String,
    val shoptype: Int,
    val itemprice: Double,
    val itemsale: Int,
    val itempic: String,
    val pdd_image: List<String>,
    val itemendprice: Double,
    val couponmoney: Double,
    val promotion_rate: Double,
    val commission: Double,
    val couponsurplus: Int,
    val couponReceive: Int,
    val couponnum: Int,
    val couponstarttime: Long,
    val couponendtime: Long,
    val shopname: String,
    val cid: Int,
    val item_info: String,
    val extracouponmoney: Double,
    val subsidy_amount: Int,
)
