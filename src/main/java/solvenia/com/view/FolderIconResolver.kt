/*
 * Supplies a popup-menu icon by matching each entry's text against two decoded labels, or zero
 * when neither matches.
 */
package solvenia.com.view

import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack

import unnamed.AppResourceIds
import unnamed.StringDecoder

class FolderIconResolver : OnIconChangeCallBack<PopMenu>(true) {
    override fun getIcon(menu: PopMenu, i: Int, s: String): Int {
        // Checked first, so it wins if both labels decode to the same text.
        return if (s == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            AppResourceIds.Mipmap.folder_information
        } else if (s == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            AppResourceIds.Mipmap.folder_file
        } else 0
    }
}
