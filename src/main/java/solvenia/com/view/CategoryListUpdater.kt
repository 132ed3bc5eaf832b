/*
 * Callback that, on a non-null string, replaces the activity's apps list adapter with one built
 * from the response's top apps and categories; null is ignored.
 */
package solvenia.com.view

import solvenia.com.adapter.CategoryAdapter
import solvenia.com.model.DataResponse

internal class CategoryListUpdater(
    private val activity: MainActivity,
    private val response: DataResponse
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        if (s != null) {
            activity.binding.appsRecyclerView.adapter = CategoryAdapter(
                response.topapp,
                response.categories,
                activity
            )
        }
    }
}
