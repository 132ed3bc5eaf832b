package solvenia.com.view

import com.kongzue.dialogx.dialogs.PopMenu

import unnamed.AppResourceIds
import unnamed.StringDecoder
import unnamed.dz0

class FolderIconResolver : dz0<PopMenu>(true) {
    override fun a(menu: PopMenu, i: Int, s: String): Int {
        return if (s == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            AppResourceIds.mipmap.folder_information
        } else if (s == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            AppResourceIds.mipmap.folder_file
        } else 0
    }
}
