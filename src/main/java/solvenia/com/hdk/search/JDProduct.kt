package solvenia.com.hdk.search

data class JDProduct(
    val skuid: Long,//商品id
    val goodsname: String,//商品名称
    val itemprice: Double,//商品原价
    val itemendprice: Double,//券后价
    val quota: Int,
    val itemsale: Int,//商品销量
    val shoptype: Int,//京东自营 or 第三方商家
    val couponurl: String,//优惠券链接
    val bind_type: Int,//优惠券来源
    val couponmoney: Double,//优惠券面额
    val couponstarttime: Long,//优惠券领取开始时间
    val couponendtime: Long,//优惠券领取结束时间
    val commission: Double,//佣金比例
    val commissionshare: Int,//佣金
    val is_best: Int,//是否精选
    val itempic: String,//主图
    val jd_image: String,//小图
    val shopname: String,//商家名称
    val item_info: String//检索词的语义
)
