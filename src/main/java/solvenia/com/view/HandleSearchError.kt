/*
 * Sends a failed search to the activity's fallback search with the same query.
 */
package solvenia.com.view

internal fun handleSearchError(mainShop: ShopActivity, q: String, highestSalesLink: String) {
    mainShop.fallbackSearch(q = q, ret_url = highestSalesLink)
}
