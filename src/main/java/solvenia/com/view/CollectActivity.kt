/*
 * Shows the saved collection list as a three-column grid, with a toolbar and a thin separator in
 * the app bar. On Android O and later it checks whether a launcher shortcut with a given id is
 * already pinned and, if not, shows a PopTip whose button asks the launcher to pin one. onCreate
 * builds the toolbar and adapter before it starts collecting the list, because the collector
 * writes into that adapter. Tapping a grid item opens AppActivity with the item and its package
 * name as extras.
 */
package solvenia.com.view

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.kongzue.dialogx.dialogs.PopTip
import kotlinx.coroutines.launch
import unnamed.AppResourceIds
import unnamed.IosDialogXStyle
import unnamed.ShortcutBuilders
import unnamed.ShortcutSupport
import unnamed.StringDecoder
import solvenia.com.adapter.AppsAdapter
import solvenia.com.databinding.ActivityCollectBinding
import solvenia.com.model.AppModel

/**
 * 收藏页 Activity —— 支持固定到主屏幕。
 * 
 * 尚未固定时用 PopTip 提示将本页固定为快捷方式。
 */
class CollectActivity : BaseActivity() {

    /**
     * Assigned first in onCreate; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: ActivityCollectBinding
    /**
     * Created in setupRecyclerView, which has to run before the collector in onCreate calls
     * replaceApps on it.
     */
    private lateinit var adapter: AppsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = Color.TRANSPARENT
        setupToolbar()
        setupRecyclerView()
        
        // Offer to pin this page as a shortcut when it isn't pinned yet
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // ShortcutManager exists only from API 26, which the surrounding check guarantees; the
            // !! throws if the service lookup returns null.
            val shortcutMgr = getSystemService(ShortcutManager::class.java)!!
            val id = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The prompt appears on every creation of this activity until a pinned shortcut with
            // this same id exists.
            val isPinned = shortcutMgr.pinnedShortcuts.any { it.id == id }
            if (!isPinned) {
                PopTip.build()
                    .setStyle(IosDialogXStyle.create())
                    .setMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { _, _ ->
                        ShortcutSupport.prepare()
                        
                        // The shortcut reuses the id from the pinned check, so once it is pinned
                        // the prompt stops appearing. Its intent reopens this activity with an
                        // action set, since shortcut intents must carry an action.
                        val si = ShortcutBuilders.builder(this, id)
                            .setShortLabel(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .setLongLabel(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .setIcon(Icon.createWithResource(this, AppResourceIds.Drawable.collect))
                            .setIntent(Intent(this, CollectActivity::class.java)
                                .setAction(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            .build()
                        // The launcher shows its own confirmation. The intent sender, a broadcast
                        // with request code 0 wrapping an empty Intent, is fired only if pinning
                        // succeeds.
                        shortcutMgr.requestPinShortcut(si, 
                            PendingIntent.getBroadcast(this, 0, Intent(), 
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE).intentSender)
                        false
                    }
                    .setIconResId(AppResourceIds.Drawable.collect)
                    .show()
            }
        }
        
        // Collection runs in lifecycleScope and is cancelled when the activity is destroyed. Each
        // emission replaces the whole grid with a mutable copy. The loading animation is hidden
        // after the first emission, even when that list is empty.
        lifecycleScope.launch {
            getSettingsDataStore().collectList.collect { apps ->
                adapter.replaceApps(apps.toMutableList())
                binding.animation.visibility = View.GONE
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        // The navigation icon goes back through the same onBackPressed path as the system back
        // action.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Clearing the state list animator removes the app bar's elevation animation, so it draws
        // no shadow.
        binding.appBar.stateListAnimator = null
        binding.toolbar.setTitleTextColor(getColor(AppResourceIds.Color.black))
        // The overflow icon and the navigation icon are both tinted with the same color in SRC_IN
        // mode, through two different color filter APIs.
        binding.toolbar.overflowIcon?.setColorFilter(getColor(AppResourceIds.Color.color_control_normal), android.graphics.PorterDuff.Mode.SRC_IN)
        binding.toolbar.navigationIcon?.setColorFilter(
            androidx.core.graphics.BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                getColor(AppResourceIds.Color.color_control_normal),
                androidx.core.graphics.BlendModeCompat.SRC_IN
            )
        )

        // Added as the last child of the app bar, it is a full-width view 1dp tall.
        val separator = LinearLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(1f)
            )
            val padding = dpToPx(8f)
            setPadding(padding, padding, padding, padding)
        }
        binding.appBar.addView(separator)
    }

    private fun setupRecyclerView() {
        // The adapter starts with an empty list and an empty string. The click callback ignores
        // its third argument and always passes 0 as the third extra.
        adapter = AppsAdapter(ArrayList<AppModel>(), "") { app, packageName, _ ->
            val intent = Intent(this, AppActivity::class.java).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), app)
                putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), packageName)
                putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            }
            startActivity(intent)
        }
        binding.recyclerView.apply {
            // Three spans per row make a fixed three-column grid.
            layoutManager = GridLayoutManager(this@CollectActivity, 3)
            adapter = this@CollectActivity.adapter
        }
    }
}
