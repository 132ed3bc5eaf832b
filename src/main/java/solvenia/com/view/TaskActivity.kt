/*
 * Shows one task: a list of its steps, its icon, name and process text, a button that opens the
 * task's link, and a field whose entry is checked against the task's answer. onCreate styles the
 * toolbar and then observes the data view model. Each response replaces the adapter and both
 * button listeners. A correct answer is saved through the settings store, copied into
 * BaseActivity's shared user id, and closes the screen. Video playback from the Jzvd player is
 * handled on back press and released on pause.
 */
package solvenia.com.view

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.ActionBar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import coil.load
import kotlinx.coroutines.launch
import unnamed.AppResourceIds
import unnamed.StringDecoder
import solvenia.com.adapter.TaskAdapter
import solvenia.com.data.SettingsDataStore
import solvenia.com.databinding.ActivityTaskBinding
import solvenia.com.utility.ToastHelper

class TaskActivity : BaseActivity() {

    private lateinit var binding: ActivityTaskBinding

    override fun onBackPressed() {
        // Jzvd.backPress() returns true when the video player handled the press itself, so the
        // activity stays open in that case.
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
        // The navigation arrow goes through onBackPressed, so it gets the same video-player check
        // as the hardware back key.
        binding.toolbar.setNavigationOnClickListener { v ->
            onBackPressed()
        }
            // Pan mode shifts the window rather than resizing it, keeping the answer field visible
            // above the keyboard.
            window.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            binding.appbar.setStateListAnimator(null)
        binding.toolbar.setTitleTextColor(getColor(AppResourceIds.Color.color_control_normal))
            // Both the overflow and navigation icons are tinted to the title's control color;
            // either can be null, so each is checked first.
            val overflowIcon: Drawable? = binding.toolbar.getOverflowIcon()
        if (overflowIcon != null) {
            overflowIcon.setColorFilter(
                getColor(AppResourceIds.Color.color_control_normal),
                PorterDuff.Mode.SRC_IN
            )
        }
            val drawable: Drawable? = binding.toolbar.getNavigationIcon()
        if (drawable != null) {
            drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(AppResourceIds.Color.color_control_normal), BlendModeCompat.SRC_IN))
        }
            binding.recyclerview1.setLayoutManager(
        LinearLayoutManager(this)
            )
        // The observer is tied to this activity's lifecycle, so it gets updates only while the
        // activity is started.
        getDataViewModel().data
            .observe(this) { response ->
            val adapter = TaskAdapter(response.downtype.task.steps)
            binding.recyclerview1.setAdapter(adapter)
            binding.mImg1.load(response.downtype.task.icon) {
            }
                binding.textview1.setText(response.downtype.task.name)
            binding.textview2.setText(response.downtype.task.process)
            binding.materialbutton1.setText(response.downtype.task.buttontext)
            binding.materialbutton1.setOnClickListener {
            // The URL comes from the response this observer call captured.
            val url: String = response.downtype.task.url
            openUrl(url)
            }
            binding.materialbutton2.setOnClickListener {
            // A matching answer is saved and kept as the user id before the screen closes
            if (binding.pass.text.toString() == response.downtype.task.answer) {
                // finish() runs only after saveTaskAnswer returns, so the screen closes after the
                // write; lifecycleScope cancels the block if the activity is destroyed first.
                lifecycleScope.launch {
                    val settingsDataStore: SettingsDataStore = getSettingsDataStore()
                    val text: String = binding.pass.text.toString()
                    settingsDataStore.saveTaskAnswer(text)
                        BaseActivity.setUserId(binding.pass.text.toString())
                    val userId: String? = BaseActivity.userId
                    println(userId)
                        finish()
                }
            } else {
                ToastHelper.showFailure(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            }
            }
    }

    private fun openUrl(url: String) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intent.setData(Uri.parse(url))
        // The intent starts only if some activity can handle it; otherwise the click does nothing.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        // Releasing all videos on pause stops playback once the screen is no longer in front.
        Jzvd.releaseAllVideos()
    }
}
