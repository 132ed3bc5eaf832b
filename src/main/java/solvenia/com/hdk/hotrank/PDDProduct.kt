/*
 * Holds one product record as a set of read-only properties: identifiers, names, shop data,
 * prices, coupon counts and time bounds, commission figures and sales counts, all fixed at
 * construction. Being a data class, it gets equality, hashing, copy and component functions over
 * all 27 constructor properties.
 */
package solvenia.com.hdk.hotrank

/**
 * Every property is non-null, so whatever builds this must supply all 27; itemprice is a Double
 * while couponmoney and subsidy_amount are Int and extracouponmoney is a String, so combining them
 * needs conversion.
 */
data class PDDProduct (
    val goods_id: String,
    val goods_sign: String,
    val zs_duo_id: String,
    val goodsname: String,
    val goodsnameshort: String,
    val goodsdesc: String,
    val shoptype: Int,
    val itemprice: Double,
    val itemsale: Int,
    val itempic: String,
    val pdd_image: List<String>,
    val itemendprice: Double,
    val couponmoney: Int,
    val promotion_rate: Double,
    val commission: Double,
    val couponsurplus: Int,
    val couponReceive: Int,
    val couponnum: Int,
    val couponstarttime: Long,
    val couponendtime: Long,
    val shopname: String,
    val cid: Int,
    val extracouponmoney: String,
    val subsidy_amount: Int,
    val start_time: Long,
    val todaysale: Int,
    val itemsale2: Int
) {
    /**
     * Replaces the generated string form but still prints every property in declaration order, so
     * a newly added property must also be added here by hand.
     */
    override fun toString(): String =
        "PDDProduct(goods_id=$goods_id, goods_sign=$goods_sign, zs_duo_id=$zs_duo_id, goodsname=$goodsname, " +
            "goodsnameshort=$goodsnameshort, goodsdesc=$goodsdesc, shoptype=$shoptype, itemprice=$itemprice, " +
            "itemsale=$itemsale, itempic=$itempic, pdd_image=$pdd_image, itemendprice=$itemendprice, " +
            "couponmoney=$couponmoney, promotion_rate=$promotion_rate, commission=$commission, " +
            "couponsurplus=$couponsurplus, couponReceive=$couponReceive, couponnum=$couponnum, " +
            "couponstarttime=$couponstarttime, couponendtime=$couponendtime, shopname=$shopname, cid=$cid, " +
            "extracouponmoney=$extracouponmoney, subsidy_amount=$subsidy_amount, start_time=$start_time, " +
            "todaysale=$todaysale, itemsale2=$itemsale2)"
}
