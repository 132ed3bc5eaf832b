/*
 * Lists Aria download tasks in a RecyclerView and keeps each row current through Aria listener
 * callbacks. onCreate registers the activity with Aria, binds the app's download service, fills
 * the shared entities list through loadTasks, then gives that same list to DownloadAdapter.
 * onDestroy undoes the registration and binding. Each state callback passes the task's entity to
 * adapter.updateState, while onTaskRunning calls updateProgress instead. A toolbar item with id 1
 * opens a confirmation dialog that removes every task and empties the list.
 */
package solvenia.com.view

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.AbsEntity
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import java.io.File
import unnamed.AppResourceIds
import unnamed.FileUtils
import unnamed.StringDecoder
import solvenia.com.App
import solvenia.com.adapter.DownloadAdapter
import solvenia.com.databinding.ActivityDownBinding
import solvenia.com.utility.ToastHelper

class DownActivity : BaseActivity(), DownloadTaskListener {

    private lateinit var binding: ActivityDownBinding
    /**
     * Nullable because it is built only after loadTasks runs, so the ?. calls in the callbacks do
     * nothing until it exists.
     */
    private var adapter: DownloadAdapter? = null
    /**
     * The adapter is given this list itself, so clearing or adding here changes what it shows once
     * notifyDataSetChanged is called.
     */
    private val entities: MutableList<AbsEntity> = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityDownBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }

//设置返回按钮点击事件
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Registering links Aria's callbacks to this activity's overrides; unRegister in onDestroy
        // is the matching call.
        Aria.download(this@DownActivity).register()
        (application as App).bindDownloadService()
        title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.appBar.stateListAnimator = null
        binding.toolbar.setTitleTextColor(getColor(AppResourceIds.Color.black))
        // The overflow icon is tinted with a PorterDuff filter, and the navigation icon with the
        // compat blend-mode filter in the same color.
        binding.toolbar.overflowIcon?.setColorFilter(getColor(AppResourceIds.Color.color_control_normal), PorterDuff.Mode.SRC_IN)
        binding.toolbar.navigationIcon?.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(AppResourceIds.Color.color_control_normal), BlendModeCompat.SRC_IN))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Runs before the adapter is built, so the adapter starts with the filtered task list
        // already in place.
        loadTasks()
        adapter = DownloadAdapter(this, this, entities)

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.stackFromEnd = true
        // With reverseLayout set, the last entry of entities is drawn at the top of the list.
        linearLayoutManager.reverseLayout = true

        binding.recyclerView
            .apply {
                layoutManager = linearLayoutManager
                adapter = this@DownActivity.adapter
                // Keeps up to 999 off-screen rows bound, so scrolling back does not rebind them.
                setItemViewCacheSize(999)
            }


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        addMenuItems(menu)
        return true
    }


    private fun addMenuItems(menu: Menu) {
        // Group 0, id 1, order 0; showClearAllDialog matches on id 1.
        val clearAllItem = menu.add(0, 1, 0, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        clearAllItem.setIcon(AppResourceIds.Drawable.delete)
        clearAllItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

        // The icon is null if none was set, so tinting is skipped in that case.
        val drawable = clearAllItem.icon
        if (drawable != null) {

            DrawableCompat.setTint(drawable,
                getColor(AppResourceIds.Color.color_control_normal),
        )
            clearAllItem.icon = drawable
        }
    }

    /**
     * Every selection goes through showClearAllDialog, which hands any id other than 1, including
     * the home button, to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return showClearAllDialog(item)
    }
    private fun showClearAllDialog(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> {
                val messageDialog = MessageDialog(StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ),
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ),
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ).apply {
                    setButtonOrientation(LinearLayout.VERTICAL)

                    var info = TextInfo()
                    info.setFontColor(
                        getColor(AppResourceIds.Color.colorAccent))

                    setOkTextInfo(info)
                }
                // Returning false from this listener lets DialogX close the dialog after the tasks
                // are removed.
                messageDialog.setOkButton { dialog: MessageDialog, _: View? ->
                    WaitDialog.show(StringDecoder.decode(byteArrayOf(),
                        byteArrayOf())
                    )
                    Aria.download(this).removeAllTask(true)
                    loadTasks()
                    // Clearing after loadTasks means the list always ends up empty, and the
                    // adapter is then told to redraw every row.
                    entities.clear()
                    adapter?.notifyDataSetChanged()
                    ToastHelper.showSuccess(StringDecoder.decode(byteArrayOf(),
                        byteArrayOf()))
                    WaitDialog.dismiss()
                    false
                }
                // Cancel only closes the dialog and changes nothing.
                messageDialog.setCancelButton { dialog: MessageDialog, _: View? -> false }
                messageDialog.show()
                return true        }
            else -> {
                return  super.onOptionsItemSelected(item)
            }
        }
    }
    private fun loadTasks() {
        val downloader = Aria.download(this)
        // If Aria returns no list, entities is left unchanged.
        val tasks = downloader.totalTaskList ?: return

        for (task in tasks) {
            if (task is DownloadEntity) {
                val entity = task as DownloadEntity
                // Only DownloadEntity items are kept. State 1 goes to the file check below. For
                // any other state, only 3 to 6 are listed: an entity in state 4 is added, while
                // one in state 0 or 2 is skipped.
                if (entity.state != 1) {
                    // 未完成的任务只保留状态为 3、4、5、6 的
                    if (entity.state == 3 ||
                        entity.state == 4 ||
                        entity.state == 5 ||
                            entity.state == 6)
                    {
                        entities.add(task)
                    }
                } else {
                    // 获取文件路径
                    val fileName = entity.fileName
                    // The path is the external storage root plus a fixed folder and the entity's
                    // fileName. If no file exists there, the state-1 task is left off the list.
                    val filePath = "${FileUtils.getExternalStoragePath()}/白鸽/下载管理/$fileName"
                    // 检查文件是否存在
                    val file = File(filePath)
                    if (file.exists()) {
                        // 如果文件存在，将任务实体添加到 entities 集合中
                        entities.add(task)
                    }
                }
            }
        }
    }


    /**
     * Each of these callbacks hands the task's entity to the adapter so its row shows the new
     * state.
     */
    override fun onPre(task: DownloadTask) {
        adapter?.updateState(task.entity)
    }
    override fun onTaskPre(task: DownloadTask) {adapter?.updateState(task.entity)}
    override fun onTaskStart(task: DownloadTask) {
        adapter?.updateState(task.entity)
    }

    override fun onTaskResume(task: DownloadTask) {
        adapter?.updateState(task.entity)
    }

    override fun onTaskStop(task: DownloadTask) {
        adapter?.updateState(task.entity)
        // Also prints decoded text to standard output.
        println(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onTaskCancel(task: DownloadTask) {
        Aria.download(this).allNotCompleteTask
        adapter?.updateState(task.entity)
    }

    /**
     * The task may be null here, so the adapter is updated only when an entity is present.
     */
    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        val entity = task?.entity
        if (entity != null) adapter?.updateState(entity)
    }

    override fun onTaskComplete(task: DownloadTask) {
        adapter?.updateState(task.entity)
    }

    /**
     * While a task runs, only its progress is refreshed, not its state.
     */
    override fun onTaskRunning(task: DownloadTask) {
        val entity= task.entity
        adapter?.updateProgress(entity)
    }

    override fun onNoSupportBreakPoint(task: DownloadTask) {
    }
    override fun onWait(task: DownloadTask) {
        adapter?.updateState(task.entity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration and service binding done in onCreate.
        Aria.download(this).unRegister()
        (application as App).unbindDownloadService()
    }
}
