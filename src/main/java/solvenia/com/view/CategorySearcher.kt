package solvenia.com.view

import com.kongzue.dialogx.dialogs.WaitDialog

import unnamed.StringDecoder

internal suspend fun searchCategory(activity: MainActivity, s: String?) {
    WaitDialog.h3(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    activity.dataViewModel.dataResponse.value?.categories?.let {
        activity.searchInCategories(it, s!!)
    }
}
