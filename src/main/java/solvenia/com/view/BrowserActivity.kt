/*
 * Hosts an in-app web browser. onCreate inflates the layout, tints the toolbar, attaches an
 * AgentWeb view to the layout's linear container and loads the URL taken from the launching
 * intent. It then tunes the WebView settings and installs a download listener. Page titles flow
 * through chromeClient into the toolbar and a host label. The menu, the toolbar arrow and back
 * handling all act on the same agentWeb, so they rely on onCreate having set it first.
 */
package solvenia.com.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo

import unnamed.AppResourceIds
import unnamed.StringDecoder

import solvenia.com.databinding.ActivityBrowserBinding
import solvenia.com.model.DownModel
import solvenia.com.utility.DownUtils

class BrowserActivity : BaseActivity() {

    private lateinit var binding: ActivityBrowserBinding
    private lateinit var agentWeb: AgentWeb

    private val chromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            binding.toolbar.title = title
            binding.textView.text = "${Uri.parse(view?.url.toString()).host}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        // The arrow goes through onBackPressed, so it steps back in web history before it closes
        // the screen.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding.appBar.stateListAnimator = null
        binding.toolbar.setTitleTextColor(getColor(AppResourceIds.Color.color_control_normal))
        binding.toolbar.overflowIcon?.setColorFilter(
            getColor(AppResourceIds.Color.color_control_normal),
            PorterDuff.Mode.SRC_IN
        )
        // Clears the title so the toolbar stays blank until chromeClient gets the page title.
        setTitle("")
        // Uses the same colour as the overflow icon so both toolbar icons match.
        val filter: ColorFilter? = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            getColor(AppResourceIds.Color.color_control_normal), BlendModeCompat.SRC_IN
        )
        binding.toolbar.navigationIcon?.setColorFilter(filter)
        // Fills binding.linear with the WebView and shows an accent-coloured progress indicator.
        // ASK makes AgentWeb ask the user before opening other pages. The first URL is the intent
        // extra under the decoded key.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.linear, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(getColor(AppResourceIds.Color.colorAccent))
            .setWebChromeClient(chromeClient)
            .interceptUnkownUrl()
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .createAgentWeb()
            .ready()
            .go(intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        val webSettings = agentWeb.webCreator.webView.settings
        // JavaScript, DOM storage and the database API are on. File access is allowed, but pages
        // loaded from file URLs can't read other files or other origins.
        webSettings.javaScriptEnabled = true
        // A fixed 100 percent text zoom keeps the system font scale from resizing page text.
        webSettings.setTextZoom(100)
        webSettings.databaseEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.blockNetworkImage = false
        webSettings.allowFileAccess = true
        webSettings.setAllowFileAccessFromFileURLs(false)
        webSettings.setAllowUniversalAccessFromFileURLs(false)
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        // With useWideViewPort, pages follow their viewport meta tag and open zoomed out to fit
        // the screen width.
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.domStorageEnabled = true
        webSettings.defaultTextEncodingName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        webSettings.defaultFontSize = 16
        webSettings.minimumFontSize = 12
        // The file name is the Content-Disposition text after the decoded marker, trimmed. If the
        // marker is absent, substringAfter returns the whole header.
        agentWeb.webCreator.webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            val fileName = contentDisposition.substringAfter(StringDecoder.decode(byteArrayOf(), byteArrayOf())).trim()
            // Offers two choices: save the file in the app or hand the link to another app.
            MessageDialog.build()
                .setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setMessage("发现新文件：$fileName")
                .setOkButton(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setCancelButton(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setOkTextInfo(
                    TextInfo()
                        .setFontColor(getColor(AppResourceIds.Color.colorPrimary))
                        .setBold(true)
                )
                .setButtonOrientation(LinearLayout.VERTICAL)
                .setTitleIcon(AppResourceIds.Drawable.app_icon)
                .setOkButton { dialog: MessageDialog, view: View ->
                    val model = DownModel(fileName, null, url)
                    // Passes the fixed type code 3 and the model, whose middle field is null.
                    DownUtils.handleDownloadType(
                        this@BrowserActivity,
                        3,
                        model
                    )
                    // Returning false lets DialogX close the dialog after the click.
                    false
                }.setCancelButton { dialog: MessageDialog, view: View ->
                    openUrlExternally(url)
                    false
                }
                .show(this)
        }
        applicationContext.getDir(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0).path
        agentWeb.webCreator.webView.settings.domStorageEnabled = true
    }

    /**
     * Item ids 0 to 3 must match the branches in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, 0, 0, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        menu.add(0, 1, 0, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        menu.add(0, 2, 0, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        menu.add(0, 3, 0, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each branch reads webView.url when it is clicked, so it acts on the current page, not
        // the first one loaded.
        when (item.itemId) {
            0 -> agentWeb.webCreator.webView.reload()
            1 -> {
                val clipboardManager =
                    getSystemService(ClipboardManager::class.java) as ClipboardManager
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        agentWeb.webCreator.webView.url
                    )
                )
            }

            2 -> startActivity(
                Intent(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    Uri.parse(agentWeb.webCreator.webView.url)
                )
            )

            3 -> finish()
        }
        // Always returns the super result, even after handling an item, so the home item still
        // reaches the base class.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // back() returns true when it moved back in web history. Only when there is no history
        // left does the activity finish.
        if (!agentWeb.back()) {
            finish()
        }
    }

    /**
     * Called from the download dialog's cancel button. NEW_TASK starts the viewer in its own task.
     */
    fun openUrlExternally(url: String) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

}
