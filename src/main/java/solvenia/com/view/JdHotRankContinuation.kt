package solvenia.com.view

import kotlinx.coroutines.CoroutineScope
import solvenia.com.hdk.hotrank.JDProduct

class JdHotRankContinuation(
    private val activity: ShopActivity,
    private val keyword: String,
    private val products: List<JDProduct>,
    private val append: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.fetchJDHotRank(
            keyword = keyword,
            products = products,
            append = append
        )
    }
}
