/*
 * Bundles each section of one response into a single read-only value, with single-object sections
 * and list sections kept as separate typed fields.
 */
package solvenia.com.model

/**
 * Every property is non-nullable and has no default, so each must be supplied.
 */
data class DataResponse(
    val fix:FixModel,
    val launch: LaunchModel,
    val downtype: DownTypeModel,
    val recommend: List<RecommendModel>,
    val shop: ShopModel,
    val notice: NoticeModel,
    val info: InfoModel,
    val lanzou: LanZouModel,
    val visible: VisibleModel,
    val banner: BannerModel,
    val coipd: CoipdModel,
    val welfare: List<WelfareModel>,
    val adDialog: List<AdDialogModel>,
    val topapp: List<AppModel>,
    val cpaapp: List<CpaAppModel>,
    val categories: List<CategoryModel>,
    val update: UpdateModel,
    val settings: List<SettingsModel>
)
