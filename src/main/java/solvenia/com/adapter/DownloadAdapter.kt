package solvenia.com.adapter

import android.app.Activity
import android.view.View
import coil.load
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.AbsEntity
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.inf.IEntity
import com.kongzue.dialogx.dialogs.PopMenu
import java.io.File
import unnamed.AppResourceIds
import unnamed.FileUtils
import solvenia.com.databinding.ItemDownBinding

// The rows of the download manager, one per Aria task.
class DownloadAdapter(val activity: Activity, val owner: Any, tasks: MutableList<AbsEntity>) :
    AbsRVAdapter<AbsEntity, DownloadAdapter.Holder>(activity, tasks) {

    class Holder(val binding: ItemDownBinding) : AbsHolder(binding.root)

    override fun getLayoutResId(viewType: Int) = AppResourceIds.Layout.item_down

    override fun createHolder(convertView: View, viewType: Int) = Holder(ItemDownBinding.bind(convertView))

    override fun bindItem(holder: Holder, position: Int, model: AbsEntity) {
        val entity = model as DownloadEntity
        holder.binding.name.text = entity.fileName
        holder.binding.size.text = entity.convertFileSize
        holder.binding.speed.text = if (entity.state == IEntity.STATE_RUNNING) entity.convertSpeed else ""
        holder.binding.text.text = when (entity.state) {
            IEntity.STATE_COMPLETE -> "打开"
            IEntity.STATE_RUNNING -> "${entity.percent}%"
            IEntity.STATE_STOP, IEntity.STATE_FAIL -> "继续"
            else -> "等待"
        }
        holder.binding.bt.setProgress(if (entity.state == IEntity.STATE_COMPLETE) 0f else entity.percent.toFloat())
        holder.binding.icon.load(entity.str)
        holder.binding.bt.setOnClickListener {
            when (entity.state) {
                IEntity.STATE_COMPLETE -> FileUtils.openFile(activity, activity.packageName + ".fileProvider", File(entity.filePath))
                IEntity.STATE_RUNNING -> Aria.download(owner).load(entity.id).stop()
                else -> Aria.download(owner).load(entity.id).resume()
            }
        }
        holder.binding.more.setOnClickListener { v ->
            PopMenu.show(v, arrayOf<CharSequence>("删除", "分享"))
                .setOnIconChangeCallBack(MenuIconProvider())
                .setOnMenuItemClickListener(DownloadMenuListener(this, entity))
        }
    }

    fun updateState(entity: DownloadEntity) {
        val index = data.indexOfFirst { it.id == entity.id }
        if (index >= 0) {
            data[index] = entity
            notifyItemChanged(index)
        }
    }

    fun updateProgress(entity: DownloadEntity) = updateState(entity)
}
