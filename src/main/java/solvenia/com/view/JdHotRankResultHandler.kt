package solvenia.com.view

import android.view.View
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import kotlinx.coroutines.i
import unnamed.CoroutineLauncher
import unnamed.DispatcherSource
import unnamed.FuelRequest
import solvenia.com.adapter.JDHotRankAdapter
import solvenia.com.hdk.hotrank.JDProduct
import solvenia.com.hdk.hotrank.JDResponse

class JdHotRankResultHandler(
    private val append: Boolean,
    private val products: List<JDProduct>,
    private val activity: ShopActivity,
    private val keyword: String
) : (FuelRequest, Response, Result<JDResponse, FuelError>) -> Unit {
    override fun invoke(
        request: FuelRequest,
        response: Response,
        result: Result<JDResponse, FuelError>
    ) {
        when (result) {
            is Result.Success -> CoroutineLauncher.launch(i.a(DispatcherSource.ui())) {
                if (append) {
                    val adapter = JDHotRankAdapter(products + result.value.data)
                    activity.binding.recyclerView3.adapter = adapter
                } else {
                    val adapter = JDHotRankAdapter(result.value.data)
                    activity.binding.recyclerView3.adapter = adapter
                }
                activity.binding.boxCard.visibility = View.VISIBLE
            }
            is Result.Failure -> {
                val error = result.error
                // Request failed: fetch again with the same arguments
                CoroutineLauncher.launch(i.a(DispatcherSource.ui())) {
                    activity.fetchJDHotRank(
                        keyword = keyword,
                        products = products,
                        append = append
                    )
                }
            }
        }
    }
}
