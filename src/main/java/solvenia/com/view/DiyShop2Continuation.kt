package solvenia.com.view

import unnamed.LaunchScope
import solvenia.com.hdk.hotrank.TBProduct

class DiyShop2Continuation(
    private val activity: ShopActivity,
    private val keyword: String,
    private val products: List<TBProduct>,
    private val append: Boolean
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        activity.fetchTBHotRank(
            keyword = keyword,
            products = products,
            append = append
        )
    }
}
