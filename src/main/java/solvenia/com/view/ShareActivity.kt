/*
 * Shows a share offer taken from dataViewModel and keeps, in MMKV, how many shares the user has
 * completed against the allowed count fxcs. onCreate sets up the toolbar and ShareHelper, then the
 * data observer fills the text, image and buttons. The first button asks for a permission through
 * SharePermissionCallback, which calls startShare. The helper reports back through shareListener,
 * and activity results with request code 10103 are passed to the same listener. onComplete raises
 * the stored count and, when none remain, stores a timestamp and calls onShareFinished, which
 * saves the completion values and closes the activity.
 */
package solvenia.com.view

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import coil.load
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import unnamed.AppResourceIds
import unnamed.ErrorInfo
import unnamed.ShareCallback
import unnamed.ShareHelper
import unnamed.StringDecoder
import solvenia.com.databinding.ActivityShareBinding
import solvenia.com.utility.JumpUtils

class ShareActivity : BaseActivity() {

    private val mmkv: MMKV = MMKV.defaultMMKV()

    private lateinit var shareHelper: ShareHelper
    private var lastShareTime: Long = 0
    /**
     * The allowed share count as text, set from fxcs by the data observer. Until then it is empty,
     * so toInt() throws, which getRemainingCount treats as 0 and isShareAvailable as false.
     */
    private var shareCount: String=""
    private lateinit var binding: ActivityShareBinding
    /**
     * The helper's share call and onActivityResultData both report here, so direct callbacks and
     * forwarded activity results reach the same methods.
     */
    val shareListener = object : ShareCallback {
        override fun onError(error: ErrorInfo) {
            System.out.println(error.toString())
        }

        override fun onWarning(code: Int) {

        }

        override fun onComplete(response: Any?) {
            try {
                val fxcs =
                    dataViewModel.data.value?.downtype?.share?.fxcs
                fxcs ?: return
                // The share that just completed is already subtracted: with fxcs "3" and a stored
                // count of 1, 3 - 1 - 1 = 1 share is left, and the stored count then becomes 2.
                var remainingShareCount = fxcs.toInt() - getStoredCount() - 1
                val mutil = MMKV.defaultMMKV()
                mutil.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getStoredCount() + 1)
                // A stored count at or above fxcs makes this negative, so it is clamped to 0 and
                // the finished branch runs.
                remainingShareCount =
                    if (remainingShareCount > 0) remainingShareCount else 0
                if (remainingShareCount > 0) {   // 成功分享
                    handleRemaining(remainingShareCount)
                } else {
                    mutil.encode(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis()
                    )
                    onShareFinished()    // 分享成功次数已做完
                }
            } catch (e: Exception) {
                e.printStackTrace()
                System.out.println(Unit)
            }

        }

        override fun onCancel() {

        }

    }


    /**
     * decodeInt returns 0 when the key has never been written.
     */
    private fun getStoredCount(): Int {
        return mmkv.decodeInt(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    private fun openUrl(url: String) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            data = Uri.parse(url)
        }
        // The activity starts only if something resolves the intent, so a missing handler does
        // nothing instead of throwing.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Allowed minus stored, floored at 0: shareCount "5" with stored 2 gives 3, stored 7 gives 0,
     * and an unparsable shareCount gives 0.
     */
    fun getRemainingCount(): Int {
        return try {
            shareCount.toInt() - getStoredCount()
        } catch (e: Exception) {
            0
        }.let { if (it > 0) it else 0 }
    }

    /**
     * decodeLong returns 0 for a missing key, so with no saved time the elapsed check in
     * isShareAvailable is always over a day.
     */
    fun getSavedTime(): Long {
        return mmkv.decodeLong(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    fun isShareAvailable(): Boolean {
        return try {
            // 24 * 60 * 60 * 1000 = 86,400,000 ms, so once more than a day has passed since the
            // saved time, a key is reset to 0 before the comparison.
            if (System.currentTimeMillis() - getSavedTime() > 24 * 60 * 60 * 1000) {
                mmkv.encode(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), 0
                )
            }
            shareCount.toInt() - getStoredCount() > 0
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Packs title, content, link and image into a Bundle under decoded keys and hands it, with
     * shareListener, to the helper. shareHelper must already be set in onCreate, or the lateinit
     * access throws.
     */
    fun startShare(
        shareTitle: String,
        shareContent: String,
        shareUrl: String,
        shareImg: String
    ) {
        println(shareContent)
        println(shareTitle)
        println(shareUrl)
        println(shareImg)
        val param = Bundle().apply {
            putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                1
            )
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                shareTitle
            )
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                shareContent
            )
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                shareUrl
            )
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                shareImg
            )
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        shareHelper.shareToQQ(this, param, shareListener)
        lastShareTime = System.currentTimeMillis()
    }

    fun handleRemaining(remainingShareCount: Int) {
        val savedShareCount = shareCount.toInt()

    }

    /**
     * Runs from onComplete once no shares remain; it saves a true flag and the current shareCount,
     * then closes the activity.
     */
    fun onShareFinished() {
        mmkv.encode(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), true
        )
        mmkv.encode(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), shareCount
        )
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is forwarded, so the helper can turn the returned intent into
        // calls on shareListener.
        requestCode.takeIf { it == 10103 }?.let {
            ShareHelper.onActivityResultData(
                requestCode,
                resultCode, data, shareListener
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Built before any data arrives, because the first button's path ends in startShare, which
        // uses it. The authority is the package name plus ".fileProvider".
        shareHelper = ShareHelper.createInstance(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), applicationContext, "${applicationContext.packageName}.fileProvider"
        )
        title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.appBar.stateListAnimator = null
        binding.toolbar.setTitleTextColor(
            getColor(AppResourceIds.Color.color_control_normal)
        )
        // Both icons get an SRC_IN filter with the same colour, one through PorterDuff and one
        // through BlendModeColorFilterCompat, so both are tinted fully to that colour.
        binding.toolbar.overflowIcon?.setColorFilter(
            getColor(AppResourceIds.Color.color_control_normal), PorterDuff.Mode.SRC_IN
        )
        binding.toolbar.navigationIcon?.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(
                getColor(AppResourceIds.Color.color_control_normal), BlendModeCompat.SRC_IN
            )
        // Runs on each new value while the activity is active. Each run resets shareCount, writes
        // 0 to a key and rebinds both buttons to the latest data.
        dataViewModel.data.observe(this) { data ->
            shareCount= data.downtype.share.fxcs
            mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()),0)
            binding.textView.text = data.downtype.share.dec
            binding.firstButton.text = data.downtype.share.button1
            binding.secondButton.text = data.downtype.share.button2
            binding.imageView.load(data.downtype.share.icon)
            binding.secondButton.setOnClickListener {
                JumpUtils.handleJump(this, data.downtype.share.jump)
            }
            binding.firstButton.setOnClickListener {
                // The share does not start here; it starts only in SharePermissionCallback after
                // the permission result.
                XXPermissions.with(this)
                    .permission(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .request(SharePermissionCallback(this, data))
            }

        }
    }

}
