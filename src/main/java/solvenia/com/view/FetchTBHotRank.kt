/*
 * Requests a JSON list of hot-rank products asynchronously with Fuel and decodes it with
 * HotRankDeserializer. The callback moves to the main thread, then merges the batch into the
 * caller's list and advances the activity's page counter. It then sends a "total | batch" string
 * to the HotRankStatisticsView registered under the tag in statisticsViews. The products list,
 * ShopActivity.currentPage and statisticsViews are state that other code shares.
 */
package solvenia.com.view

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.httpGet
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import solvenia.com.hdk.hotrank.TBProduct
import java.io.Reader

internal fun fetchTBHotRank(url: String, resetPage: Boolean, products: MutableList<TBProduct>, activity: ShopActivity, tag: String) {
    try {
        url.httpGet()
            .responseObject(deserializer = HotRankDeserializer(Gson())) { _, _, result ->
                CoroutineScope(Dispatchers.Main).launch {
                    // A failed request or undecodable body gives no value, so only the wait dialog
                    // is dismissed and the list and page stay untouched.
                    val tbProducts = result.component1() ?: return@launch WaitDialog.dismiss()
                    if (resetPage) {
                        products.clear()
                    }
                    // The page advances before the emptiness check, so an empty batch at page 3
                    // gives 4 and then 0.
                    activity.currentPage += 1
                    products.addAll(tbProducts)
                    if (tbProducts.isEmpty()) {
                        activity.currentPage = 0
                    }
                    // For example, 40 products held after adding a batch of 20 gives "40 | 20".
                    val resultStatistics = "${products.size} | ${tbProducts.size}"
                    // If no view is registered under the tag, the update is skipped.
                    statisticsViews[tag]?.postInvalidate(resultStatistics)
                }
            }
    } catch (e: Exception) {
        // This catches only errors raised while starting the request, because the callback runs
        // later.
        CoroutineScope(Dispatchers.Main).launch {
            WaitDialog.dismiss()
        }
    }
}

// Reads the hot rank response body with Gson.
internal class HotRankDeserializer(private val gson: Gson) : ResponseDeserializable<List<TBProduct>> {
    override fun deserialize(reader: Reader): List<TBProduct>? {
        return gson.fromJson(reader, object : TypeToken<List<TBProduct>>() {}.type)
    }
}

// Views that show the statistics of a paged hot-rank list, by tag.
internal val statisticsViews = HashMap<String, HotRankStatisticsView>()

internal fun interface HotRankStatisticsView {
    fun postInvalidate(statistics: String)
}
