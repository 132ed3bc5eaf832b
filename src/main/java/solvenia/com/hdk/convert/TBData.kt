/*
 * Holds one record of twenty-one text values as an immutable Kotlin data class, with no parsing,
 * checking or conversion of any of them.
 */
package solvenia.com.hdk.convert

/**
 * Every property is a non-null String, so rates, amounts and times stay raw text, and the
 * generated equals, hashCode and copy compare or carry over all twenty-one values.
 */
data class TBData(
    val coupon_click_url: String,
    val max_commission_rate: String,
    val min_commission_rate: String,
    val ysyl_click_url: String,
    val ysyl_tlj_face: String,
    val ysyl_tlj_send_time: String,
    val ysyl_tlj_use_start_time: String,
    val ysyl_tlj_use_end_time: String,
    val couponmoney: String,
    val couponendtime: String,
    val couponexplain: String,
    val couponnum: String,
    val couponsurplus: String,
    val couponreceive: String,
    val couponstarttime: String,
    val itemid: String,
    val tbk_url: String,
    val taoword: String,
    val new_model: String,
    val title: String,
    val item_url: String
)
