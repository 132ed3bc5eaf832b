/*
 * Builds a settings screen whose switches, radio group and labels mirror values held in
 * settingsDataStore, reading them through flows turned into LiveData and writing them back from
 * the widgets' listeners. Each switch is first set from its stored value by an observer, and
 * toggling it saves the new value, so a saved change flows back through the same observer. The
 * cache row adds the image loader's memory and disk cache sizes, clears both on a background
 * thread, then recomputes the total on the main thread. Turning on the auto-next switch first runs
 * a network check off the main thread and saves only when that check succeeds.
 */
package solvenia.com.view

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import com.arialyy.aria.core.Aria
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppResourceIds
import unnamed.HttpRequest
import unnamed.StringDecoder
import solvenia.com.data.SettingsDataStore
import solvenia.com.databinding.ActivityDownSetBinding
import solvenia.com.utility.ToastHelper

class DownSetActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any listener or observer uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityDownSetBinding

    companion object {
        const val DEFAULT_MODE: Int = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.save.setOnClickListener { v: View? ->
            ToastHelper.showInfo(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Removing the animator drops the elevation shadow that the app bar would otherwise
        // animate in.
        binding.appBar.stateListAnimator = null
        binding.toolbar.setTitleTextColor(getColor(AppResourceIds.Color.black))
        // The overflow icon is tinted with the PorterDuff call and the navigation icon with the
        // compat blend-mode filter, both in SRC_IN mode, so each icon takes the plain control
        // colour.
        binding.toolbar.overflowIcon?.setColorFilter(
            getColor(AppResourceIds.Color.color_control_normal),
            PorterDuff.Mode.SRC_IN
        )
        binding.toolbar.navigationIcon?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                getColor(AppResourceIds.Color.color_control_normal),
                BlendModeCompat.SRC_IN
            )
        )
        observeDownloadPath()
        // Memory cache size is an Int and disk cache size a Long, so the sum is a Long in bytes,
        // and integer division shows whole megabytes: 5,000,000 bytes / 1,048,576 gives 4.
        val imageLoader = ImageLoader.Builder(this).build()
        val memoryCacheSize = imageLoader.memoryCache?.size ?: 0
        val diskCacheSize = imageLoader.diskCache?.size ?: 0L
        val totalCacheSize = memoryCacheSize + diskCacheSize
        binding.ctext.text = "缓存大小为：${totalCacheSize / (1024 * 1024)}" + ""
        binding.cache.setOnClickListener { view: View? ->
            WaitDialog.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Clearing runs on the IO dispatcher so the disk cache work stays off the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                // 后台线程进行缓存清理操作
                try {
                    imageLoader.memoryCache?.clear()
                    imageLoader.diskCache?.clear()
                } catch (e: Exception) {
                    ToastHelper.showError(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                // Views can only be touched on the main thread, so the sizes are read again and
                // the label rewritten here, after both clears have run.
                withContext(Dispatchers.Main) {
                    val memoryCacheSize = imageLoader.memoryCache?.size ?: 0
                    val diskCacheSize = imageLoader.diskCache?.size ?: 0L
                    val totalCacheSize = memoryCacheSize + diskCacheSize
                    binding.ctext.text =
                        "缓存大小为：${totalCacheSize / (1024 * 1024)}" + ""
                    WaitDialog.dismiss()
                    ToastHelper.showSuccess(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }

        // Maps the checked button to a stored mode string, and any id other than the two known
        // ones takes the else branch; saving is suspending, so it runs in lifecycleScope.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val mode = when (checkedId) {
                AppResourceIds.Id.rbDefault -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                AppResourceIds.Id.rbIdm -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            lifecycleScope.launch {
                settingsDataStore.saveDownloadMethod(mode)
            }
        }
        observeDownloadMethod()
        // Each observer gets the stored value when the activity starts, with false or true as the
        // default when nothing has been saved yet.
        val switcherFlow = settingsDataStore.getBooleanSetting(SettingsDataStore.autoNextKey, false)
        val switcherLiveData = switcherFlow.asLiveData()
        switcherLiveData.observe(this) { isEnabled ->
            binding.switcherX.setChecked(isEnabled)
            setAutoNext(isEnabled)
        }
        val switcherNFlow = settingsDataStore.getBooleanSetting(SettingsDataStore.showImageKey, true)
        val switcherLiveDataN = switcherNFlow.asLiveData()
        switcherLiveDataN.observe(this) { isEnabled ->
            binding.switcherC.setChecked(isEnabled)
            setShowImage(isEnabled)
        }
        val switcherDataDFlow = settingsDataStore.getBooleanSetting(SettingsDataStore.autoSkipKey, false)
        val switcherDataDFlowLiveData = switcherDataDFlow.asLiveData()
        switcherDataDFlowLiveData.observe(this) { isEnabled ->
            binding.switcherD.setChecked(isEnabled)
            setAutoSkip(isEnabled)
        }
        val switcherDataThreadFlow = settingsDataStore.getBooleanSetting(SettingsDataStore.multiThreadKey, false)
        val switcherDataThreadFlowLiveData = switcherDataThreadFlow.asLiveData()
        switcherDataThreadFlowLiveData.observe(this) { isEnabled ->
            binding.switcher.setChecked(isEnabled)
        }

        // Switches the download thread count together with the stored setting
        binding.switcher.setOnCheckedChangeListener { checked -> lifecycleScope.launch {
            if (checked){

                // The checked state picks the download thread count, 12 when on and 3 when off,
                // and the choice is also saved under multiThreadKey.
                Aria.get(this@DownSetActivity).downloadConfig.setThreadNum(12)
                settingsDataStore.saveBooleanSetting(SettingsDataStore.multiThreadKey,true)
            }else{
                Aria.get(this@DownSetActivity).downloadConfig.setThreadNum(3)
                settingsDataStore.saveBooleanSetting(SettingsDataStore.multiThreadKey,false)
            }}

        }

        binding.switcherD.setOnCheckedChangeListener { checked -> lifecycleScope.launch {
            if (checked) {
                settingsDataStore.saveBooleanSetting(SettingsDataStore.autoSkipKey, true)
            } else {
                settingsDataStore.saveBooleanSetting(SettingsDataStore.autoSkipKey, false)
            }
        }}

        binding.switcherC.setOnCheckedChangeListener { checked -> lifecycleScope.launch {
            if (checked) {
                settingsDataStore.saveBooleanSetting(SettingsDataStore.showImageKey, true)
            } else {
                settingsDataStore.saveBooleanSetting(SettingsDataStore.showImageKey, false)
            }
        }}

        // Only the on state needs a network check; turning the switch off saves false straight
        // away.
        binding.switcherX.setOnCheckedChangeListener { checked ->
            if (checked) {
                WaitDialog.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                lifecycleScope.launch {
                    // isNetworkAvailable makes a blocking HTTP call, so it runs on IO while the
                    // wait dialog is shown, and the dialog is dismissed on both branches.
                    if (!withContext(Dispatchers.IO) { isNetworkAvailable() }) {
                        WaitDialog.dismiss()
                        ToastHelper.showError(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        settingsDataStore.saveBooleanSetting(SettingsDataStore.autoNextKey, true)
                        WaitDialog.dismiss()
                    }
                }
            } else {
                lifecycleScope.launch {
                    settingsDataStore.saveBooleanSetting(SettingsDataStore.autoNextKey, false)
                }
            }
        }

    }

    /**
     * Returns the request's success flag; the call blocks the calling thread until it finishes, so
     * callers must be off the main thread.
     */
    fun isNetworkAvailable(): Boolean {
        return HttpRequest.connect(StringDecoder.decode(byteArrayOf(), byteArrayOf())).execute().isSuccessful()
    }
    /**
     * Collects in lifecycleScope, so the label follows each emitted path until the activity's
     * scope is cancelled.
     */
    fun observeDownloadPath() {
        lifecycleScope.launch {
            settingsDataStore.downloadPath.collect { downloadPath ->
                binding.saveLabel.text = downloadPath
            }
        }
    }

    /**
     * Maps the stored mode back to a radio button, and any value that matches neither string
     * selects rbDefault. RadioGroup.check on a button that is already checked does not fire the
     * change listener again, so saving a mode does not set off a second save.
     */
    fun observeDownloadMethod() {
        val downloadModeFlow = settingsDataStore.downloadMethod.asLiveData()
        downloadModeFlow.observe(this) { downloadMode ->
            val selectedRadioButtonId = when (downloadMode) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> binding.rbDefault.id
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> binding.rbIdm.id
                else -> binding.rbDefault.id
            }
            binding.radioGroup.check(selectedRadioButtonId)
        }
    }

}
