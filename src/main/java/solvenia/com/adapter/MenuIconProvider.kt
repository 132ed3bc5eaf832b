/*
 * Chooses a menu icon by comparing the item's text with two decoded strings.
 */
package solvenia.com.adapter

import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack
import unnamed.R
import unnamed.StringDecoder

class MenuIconProvider : OnIconChangeCallBack<PopMenu> {
    constructor() : super(true)
    override fun getIcon(dialog: PopMenu, index: Int, menuText: String): Int {

        // Matching is by exact text, so menu items must use the same decoded strings. Any other
        // text gets 0.
        return if (menuText == StringDecoder.decode(byteArrayOf(), byteArrayOf() )) {
            R.mipmap.img_dialogx_demo_delete
        }else if (menuText == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            R.mipmap.img_dialogx_demo_share
        }
        else {
            0
        }
    }
}
