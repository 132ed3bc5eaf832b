/*
 * Runs a search request synchronously, so it must be called off the main thread. Success hands the
 * decoded TBSearchResponse to showSearchResults on the main thread. Both a failure result and a
 * thrown exception go to handleSearchError with the same query and link.
 */
package solvenia.com.view

import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun fetchTBSuperSearch(url: String, mainShop: ShopActivity, q: String, highestSalesLink: String) {
    try {
        // Blocking request; the result is handed to the main thread.
        val (_, _, result) = url.httpGet()
            .responseObject(deserializer = TbSearchDeserializer(Gson()))
        when (result) {
            is Result.Success -> {
                val responseData = result.value
                CoroutineScope(Dispatchers.Main).launch {
                    showSearchResults(responseData, mainShop)
                }
            }
            is Result.Failure -> {
                CoroutineScope(Dispatchers.Main).launch {
                    handleSearchError(mainShop, q, highestSalesLink)
                }
            }
        }
    } catch (e: Exception) {
        CoroutineScope(Dispatchers.Main).launch {
            handleSearchError(mainShop, q, highestSalesLink)
        }
    }
}
