/*
 * Runs a splash screen driven by a DataResponse observed on dataViewModel. It either goes straight
 * to MainActivity, or loads a remote background image, makes it clickable, and then shows a
 * non-cancelable dialog or starts a countdown. The countdown uses a main-looper Handler created in
 * initCountdown: a Runnable that reposts itself takes one second off remainingMillis on each tick
 * and sends MSG_TICK so handleMessage refreshes the skip text. The jumped flag is shared state:
 * onAdClick sets it when leaving for the ad target, onResume clears it after restarting the
 * countdown, and goToMain sets it so navigation happens once. Because handler is lateinit and is
 * only assigned in initCountdown, every method that touches it checks isInitialized first.
 */
package solvenia.com.view

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import coil.ImageLoader
import coil.request.ImageRequest
import com.tornelin.widget.ToothyProgress
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import unnamed.AppResourceIds
import coil.target.Target
import unnamed.StringDecoder
import solvenia.com.databinding.ActivityLaunchBinding
import solvenia.com.model.DataResponse
import solvenia.com.utility.JumpUtils

class LaunchActivity : BaseActivity() {
    private lateinit var binding: ActivityLaunchBinding
    /**
     * Milliseconds left before the automatic move to MainActivity. It starts at SPLASH_DURATION
     * and drops by TICK_INTERVAL per tick, and it is not reset when the countdown resumes.
     */
    private var remainingMillis: Long = 0
    /**
     * True after an ad jump or once goToMain has started navigation; while it is true, goToMain
     * returns without doing anything.
     */
    private var jumped: Boolean = false

    private lateinit var handler: Handler


    companion object {
        private const val SPLASH_DURATION = 5000L
        private const val TICK_INTERVAL = 1000L
        private const val MSG_TICK = 1
        private fun handleResponse(activity: LaunchActivity, response: DataResponse) {
            // This path bypasses goToMain, so jumped stays false and no countdown or Handler is
            // ever created.
            if (!response.visible.launch)
            {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finishAffinity()
                return
            }
            val imageUrl = response.launch.img
            activity.loadBackground(imageUrl,activity.binding.frameContainer)
            activity.binding.frameContainer.setOnClickListener {
                onAdClick(activity, response, it)
            }
            // In this branch the countdown is never initialised, so only the dialog's buttons lead
            // anywhere; setCancelable(false) stops the user dismissing it without choosing one.
            if (response.visible.fix) {
                MessageDialog.build()
                    .setTitle(
                        response.fix.title
                    )
                    .setMessage(
                        response.fix.message
                    )
                    .setOkButton(
                        response.fix.button1.name
                    )
                    .setCancelButton(
                        response.fix.button2.name
                    )
                    .setOkTextInfo(TextInfo().setFontColor(activity.getColor(AppResourceIds.Color.colorPrimary)).setBold(true))
                    .setButtonOrientation(LinearLayout.VERTICAL)
                    .setTitleIcon(
                        AppResourceIds.Drawable.app_icon
                    )
                    .setOkButton { dialog, v ->
                        onFixButton1Click(
                            activity,
                            response,
                            dialog,
                            v
                        )
                    }
                    .setCancelButton { dialog, v ->
                        onFixButton2Click(
                            activity,
                            response,
                            dialog,
                            v
                        )
                    }
                    .setCancelable(false)
                    .show(activity)
            } else {
                // Only this branch sets up the Handler and shows the skip text, so the skip button
                // and timed exit exist only when no dialog is shown.
                activity.initCountdown()
                activity. binding.textView.visibility = View.VISIBLE
            }
        }
        private fun onAdClick(
            activity: LaunchActivity,
            response: DataResponse,
            view: View?
        ) {
            // Stops pending ticks so the timer cannot call goToMain while the ad target is open;
            // onResume restarts it from the remaining time because jumped is set here.
            activity.cancelCountdown()
            activity.jumped = true
            JumpUtils.handleJump(
                activity,
                response.launch.jump
            )
        }

        private fun onFixButton1Click(
            activity: LaunchActivity,
            response: DataResponse,
            dialog: MessageDialog,
            v: View?
        ): Boolean {
            JumpUtils.handleJump(
                activity,
                response.fix.button1.jump
            )
            return true
        }

        private fun onFixButton2Click(
            activity: LaunchActivity,
            response: DataResponse,
            dialog: MessageDialog,
            v: View?
        ): Boolean {
            JumpUtils.handleJump(
                activity,
                response.fix.button2.jump
            )
            return true
        }
        private fun onSkipClick(activity: LaunchActivity, v: View?) {
            activity.goToMain()
        }
    }
    private fun openUrl(url: String) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        intent.data= android.net.Uri.parse(url)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun showIndeterminateProgress() {
        binding.toothyProgress.type = ToothyProgress.Type.INDETERMINATE
    }
    private fun loadBackground(url: String,layout:FrameLayout) {
        val request = ImageRequest.Builder(this)
            .data(url)
            .target(BackgroundTarget(layout))
            .build()
        // A new ImageLoader is built on each call; BackgroundTarget puts the result on the layout
        // only when loading succeeds.
        ImageLoader(this).enqueue(request)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setRippleBackground(this, binding.textView, 0x50000000, 20f)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarColor(android.R.color.transparent)
            .init()
        showIndeterminateProgress()
//加载返回启动图
        dataViewModel.data.observe(this){
            response ->
            handleResponse(this, response)
        }
        binding.textView.setOnClickListener {
            onSkipClick(this, it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading an uninitialised lateinit property throws, and the Handler exists only after
        // initCountdown. Removing with a null token clears both the reposting Runnable and any
        // queued MSG_TICK.
        if (::handler.isInitialized) {
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only after returning from an ad jump. The countdown resumes with the time that was
        // left, and clearing the flag lets goToMain work again.
        if (jumped) {
            startCountdown()
            jumped = false
        }
    }

    private fun cancelCountdown() {
        if (::handler.isInitialized) {
            handler.removeCallbacksAndMessages(null)
        }
    }
    private fun goToMain() {
        // Stops a second navigation when a skip click and the end of the countdown both reach this
        // method.
        if (jumped) return
        jumped = true
        cancelCountdown()
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        //关闭当前所有 Activity，防止退回闪屏页
        finishAffinity()
    }
    private fun startCountdown() {
        // No countdown was set up while the fix dialog is shown
        if (!::handler.isInitialized) return
        // Trace with 5000 ms: after 1 s, 4000 is left, so a tick is sent and the Runnable reposts
        // itself. The ticks show 4, 3, 2 and 1, and at 5 s the value reaches 0 and goToMain runs.
        val r = object : Runnable {
            override fun run() {
                remainingMillis -= TICK_INTERVAL
                if (remainingMillis <= 0) {
                    goToMain()
                } else {
                    handler.sendEmptyMessage(MSG_TICK)
                    // The Runnable reposts itself through this, so it is the same object that
                    // removeCallbacksAndMessages cancels.
                    handler.postDelayed(this, TICK_INTERVAL)
                }
            }
        }
        handler.postDelayed(r, TICK_INTERVAL)
    }
    private fun initCountdown() {
        remainingMillis = SPLASH_DURATION
        // Replacing handler here means cancelCountdown, onDestroy and startCountdown all act on
        // this instance from now on.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == MSG_TICK) {
                    updateSkipText()
                }
            }
        }
        startCountdown()
    }

    private fun updateSkipText() {
        // Integer division, so 4000 ms gives 4 and 1500 ms would give 1. The text changes only
        // from the first tick onward.
        val seconds = remainingMillis / 1000
        binding.textView.text = getString(
            AppResourceIds.String.skip_seconds,
            seconds
        )
    }
    private class BackgroundTarget(private val layout: FrameLayout) : Target {
        override fun onSuccess(drawable: Drawable) {
            layout.background = drawable
        }
        /**
         * Failures and start are ignored, so the layout keeps whatever background it already had.
         */
        override fun onError(errorDrawable: Drawable?) {}
        override fun onStart(placeholder: Drawable?) {}
    }
}
