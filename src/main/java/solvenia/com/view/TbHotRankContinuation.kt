/*
 * Suspend callable that, when run in a coroutine, calls the activity's fetchTBHotRank with its
 * stored key, products and append flag, ignoring the scope.
 */
package solvenia.com.view

import kotlinx.coroutines.CoroutineScope
import solvenia.com.hdk.hotrank.TBProduct

class TbHotRankContinuation(
    private val activity: ShopActivity,
    private val apiKey: String,
    private val products: List<TBProduct>,
    private val append: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.fetchTBHotRank(
            apiKey = apiKey,
            products = products,
            append = append
        )
    }
}
