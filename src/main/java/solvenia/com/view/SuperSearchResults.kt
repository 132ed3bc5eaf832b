package solvenia.com.view

import android.content.Intent
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.WaitDialog
import unnamed.RouterKeySearchTBArray
import unnamed.StringDecoder
import solvenia.com.hdk.search.TBSearchResponse
import solvenia.com.utility.ToastHelper

internal fun showSearchResults(responseData: TBSearchResponse, mainShop: ShopActivity) {
    if (responseData.code == 0 && responseData.data.isEmpty()) {
        WaitDialog.E1()
        ToastHelper.showInfo(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    } else {
        val searchArray = Gson().toJson(responseData.data)
        RouterKeySearchTBArray.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchArray!!)
        val openIntent = Intent(mainShop, GoodsActivity::class.java)
        openIntent.putExtra(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        WaitDialog.E1()
        mainShop.startActivity(openIntent)
    }
}
