package solvenia.com.view

import unnamed.LaunchScope
import solvenia.com.hdk.hotrank.JDProduct

class DiyShop1Continuation(
    private val activity: ShopActivity,
    private val keyword: String,
    private val products: List<JDProduct>,
    private val append: Boolean
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        activity.fetchJDHotRank(
            keyword = keyword,
            products = products,
            append = append
        )
    }
}
