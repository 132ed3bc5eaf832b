/*
 * Handles taps on a download's pop-up menu. Index 0 cancels the Aria task and drops it from the
 * adapter. Index 1 zips the downloaded file into external storage and shares the archive.
 */
package solvenia.com.adapter

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.AbsEntity
import com.arialyy.aria.core.download.DownloadEntity
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener
import unnamed.FileUtils

class DownloadMenuListener(private val adapter: DownloadAdapter,private val entity: AbsEntity) :
    OnMenuItemClickListener<PopMenu> {
    override fun onClick(dialog: PopMenu, text: CharSequence, index: Int): Boolean {
        // Cancels by task id, then removes the entity from the adapter's data and redraws the
        // whole list.
        if(index==0){
            Aria.download(adapter.owner)
                .load((entity.id)) //按任务id读取下载任务
                .cancel(true)
            adapter.data.remove(entity)
            adapter.notifyDataSetChanged()
        }
        if(index==1){
            val rootPath= FileUtils.getExternalStoragePath()

            // The archive is named after the download's file name after stripSuffix, with ".zip"
            // added, so it has the form <external root>/<stripped name>.zip. The entity must be a
            // DownloadEntity, or the cast throws.
            val zippath=rootPath + "/" + FileUtils.stripSuffix((entity as DownloadEntity).fileName ?: "") + ".zip"
            // The file is shared only when zipFiles reports success.
            if(FileUtils.zipFiles(entity.filePath, zippath)){
                FileUtils.shareFile(adapter.activity, zippath)
            }

        }
        return false
    }
}
