/*
 * Receives the result of a hot-rank request. On success it installs a new TBHotRankAdapter on
 * recyclerview4; on failure it retries through ShopActivity after a delay. The fields keep the
 * arguments needed to append to the current list or to repeat the same fetch.
 */
package solvenia.com.view

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import solvenia.com.adapter.TBHotRankAdapter
import solvenia.com.hdk.hotrank.TBProduct
import solvenia.com.hdk.hotrank.TBResponse

class TbHotRankResultHandler(
    private val loadMore: Boolean,
    private val data: List<TBProduct>,
    private val shopActivity: ShopActivity,
    private val apiKey: String,
) : (Request, Response, Result<TBResponse, FuelError>) -> Unit {

    /**
     * Handles the result of the hot rank request on the main thread.
     *
     * @param request [Request] executed
     * @param response [Response] for the current [request]
     * @param result [Result] of the current [request]
     */
    override fun invoke(request: Request, response: Response, result: Result<TBResponse, FuelError>) {
        when (result) {
            is Result.Success -> {
                val tbResponse = result.get()
                // View updates are dispatched to Dispatchers.Main whatever thread the callback
                // runs on.
                CoroutineScope(Dispatchers.Main).launch {
                    if (loadMore) {
                        // Appends the new page: with 20 shown items and 20 returned, the adapter
                        // gets all 40, while data itself stays unchanged.
                        val item = data + tbResponse.data
                        shopActivity.binding.recyclerview4.adapter = TBHotRankAdapter(item)
                    } else {
                        // Without loadMore the returned page replaces what was shown.
                        val item = tbResponse.data
                        shopActivity.binding.recyclerview4.adapter = TBHotRankAdapter(item)
                    }
                }
            }
            is Result.Failure -> {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(1000)
                    // Checked after the one-second wait, so no new request starts for an activity
                    // destroyed in the meantime.
                    if (shopActivity.isDestroyed) return@launch
                    // Retries with the same key, list and flag as the failed request.
                    shopActivity.fetchTBHotRank(apiKey, data, loadMore)
                }
            }
        }
    }
}
