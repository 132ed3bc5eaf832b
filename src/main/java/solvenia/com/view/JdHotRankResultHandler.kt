/*
 * Receives the outcome of a JD hot-rank request as request, response and parsed result. On success
 * it shows a fresh adapter and the box. On failure it retries through the activity's
 * fetchJDHotRank with the same constructor values, so repeated failures keep retrying.
 */
package solvenia.com.view

import android.view.View
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import com.github.kittinunf.fuel.core.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import solvenia.com.adapter.JDHotRankAdapter
import solvenia.com.hdk.hotrank.JDProduct
import solvenia.com.hdk.hotrank.JDResponse

class JdHotRankResultHandler(
    private val append: Boolean,
    private val products: List<JDProduct>,
    private val activity: ShopActivity,
    private val apiKey: String
) : (Request, Response, Result<JDResponse, FuelError>) -> Unit {
    override fun invoke(
        request: Request,
        response: Response,
        result: Result<JDResponse, FuelError>
    ) {
        // Each branch launches on Dispatchers.Main so adapter and view updates run on the UI
        // thread.
        when (result) {
            is Result.Success -> CoroutineScope(Dispatchers.Main).launch {
                if (append) {
                    // In append mode the held products come first, followed by the new data. For
                    // example, 20 held plus 20 fetched gives a 40-item adapter.
                    val adapter = JDHotRankAdapter(products + result.value.data)
                    activity.binding.recyclerview3.adapter = adapter
                } else {
                    val adapter = JDHotRankAdapter(result.value.data)
                    activity.binding.recyclerview3.adapter = adapter
                }
                activity.binding.box.visibility = View.VISIBLE
            }
            is Result.Failure -> {
                // Request failed: fetch again with the same arguments a second later, while the screen lives
                CoroutineScope(Dispatchers.Main).launch {
                    delay(1000)
                    // This is checked after the delay because the activity may have been destroyed
                    // while waiting.
                    if (activity.isDestroyed) return@launch
                    activity.fetchJDHotRank(
                        apiKey = apiKey,
                        products = products,
                        append = append
                    )
                }
            }
        }
    }
}
