/*
 * Groups BannerItemModel entries into home and ad lists; toString prints both.
 */
package solvenia.com.model

data class BannerModel(val home: List<BannerItemModel>, val ad: List<BannerItemModel>) {
    override fun toString(): String {
        return "BannerModel(home=$home" + ", ad=$ad)"
    }
}
