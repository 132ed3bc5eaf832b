/*
 * Acts on a decoded search response. A zero code with no data shows an info toast. Otherwise, the
 * data is saved as JSON in KeyValueStore and GoodsActivity is opened.
 */
package solvenia.com.view

import android.content.Intent
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.WaitDialog
import unnamed.KeyValueStore
import unnamed.StringDecoder
import solvenia.com.hdk.search.TBSearchResponse
import solvenia.com.utility.ToastHelper

internal fun showSearchResults(responseData: TBSearchResponse, mainShop: ShopActivity) {
    // A nonzero code takes the else branch even when the data is empty.
    if (responseData.code == 0 && responseData.data.isEmpty()) {
        WaitDialog.dismiss()
        ToastHelper.showInfo(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    } else {
        val searchArray = Gson().toJson(responseData.data)
        // The data is stored before the activity is started.
        KeyValueStore.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchArray!!)
        val openIntent = Intent(mainShop, GoodsActivity::class.java)
        openIntent.putExtra(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        WaitDialog.dismiss()
        mainShop.startActivity(openIntent)
    }
}
