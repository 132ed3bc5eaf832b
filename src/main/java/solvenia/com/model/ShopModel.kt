/*
 * Read-only holder of four strings, two lists and three nested models, none nullable.
 */
package solvenia.com.model

data class ShopModel(
    val apikey: String,
    val jd: String,
    val pid: String,
    val tbname: String,
    val bar: List<BarModel>,
    val hot: List<String>,
    val meituan: MeiTuanModel,
    val elema: EleMaModel,
    val banner: BannerItemModel
)
