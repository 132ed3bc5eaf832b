/*
 * Shows a wait dialog, then searches the categories in the view model's current data for the
 * query; with no data, only the dialog appears.
 */
package solvenia.com.view

import com.kongzue.dialogx.dialogs.WaitDialog

import unnamed.StringDecoder

internal suspend fun searchCategory(activity: MainActivity, query: String?) {
    WaitDialog.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    activity.dataViewModel.data.value?.categories?.let {
        activity.searchInCategories(it, query!!)
    }
}
