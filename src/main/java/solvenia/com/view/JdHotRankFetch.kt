/*
 * Requests one JD hot-rank page and hands it to JdHotRankDeserializer for parsing. The parsed
 * result or error then goes to JdHotRankResultHandler, which also receives the paging flag,
 * current list, activity and key.
 */
package solvenia.com.view

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.response
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import solvenia.com.hdk.hotrank.JDProduct

fun fetchJdHotRank(
    apiKey: String,
    minId: Int,
    cid: Int,
    loadMore: Boolean,
    data: List<JDProduct>,
    shopActivity: ShopActivity
) {
    try {
        val uri =
            "http://v2.api.haodanku.com/jd_hot_rank?apikey=$apiKey&min_id=$minId&cid=$cid"
        val gson = Gson()
        // Returns at once; the handler runs later with a parsed JDResponse or a FuelError.
        Fuel.request(Method.GET, uri)
            .response(
                JdHotRankDeserializer(gson),
                JdHotRankResultHandler(loadMore, data, shopActivity, apiKey)
            )
    } catch (e: Exception) {
        // Only exceptions thrown while building or starting the request reach here.
        CoroutineScope(Dispatchers.Main).launch(block = JdHotRankIdleContinuation())
    }
}
