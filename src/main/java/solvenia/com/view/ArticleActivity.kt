/*
 * Shows one article screen, either as a web page or as Markdown text fetched over the network,
 * chosen by a string extra read in onCreate. In the web case, WebViewContainer hosts a WebView
 * whose ExternalLinkWebViewClient hands every navigation to another activity. In the Markdown
 * case, Fuel downloads the text and MarkdownContent renders it, sending each link tap to
 * onLinkClicked. onLinkClicked picks one of four actions by which decoded marker the link
 * contains, and substringBetween cuts fields out of the link for those actions.
 */
package solvenia.com.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo

import dev.jeziellago.compose.markdowntext.MarkdownText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.AppResourceIds
import unnamed.StringDecoder

import solvenia.com.model.DownModel
import solvenia.com.utility.DownUtils
import solvenia.com.utility.LanzouUtils
import solvenia.com.utility.ToastHelper

class ArticleActivity : ComponentActivity() {
    /**
     * Renders the given Markdown as selectable text with 8dp padding and 15sp font, and sends
     * every tapped link to onLinkClicked instead of opening it directly.
     */
    @Composable
    fun MarkdownContent(markdownText: String) {
        MarkdownText(
            markdown = markdownText,
            modifier = Modifier.padding(8.dp),
            fontSize = 15.sp,
            linkColor = Color(0xFF2196F3),
            isTextSelectable = true,
            onLinkClicked = { url-> // 处理链接点击事件
               onLinkClicked(url)

            }
        )
    }
    @Composable
    fun WebViewContainer(url: String) {
        val context = LocalContext.current
        // The WebView is built in the composable body and its load is started before AndroidView
        // receives it through the factory.
        val webView = WebView(context)
        // Navigations that start inside the page go to ExternalLinkWebViewClient, so they open
        // outside this WebView.
        webView.webViewClient = ExternalLinkWebViewClient(context)
        webView.loadUrl(url)

        AndroidView(factory = { webView })
    }
    class ExternalLinkWebViewClient(private val context: Context) : WebViewClient() {
        /**
         * For a non-null URL, starts an activity with an intent made from a decoded action string
         * and the parsed URL.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url?.let {
                val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url))
                context.startActivity(intent)
            }
            // Returning true cancels the WebView's own load for every request, including a null
            // URL, which opens nothing.
            return true
        }
    }
    /**
     * The checks run in order and the first marker found wins, so a link containing several
     * markers only takes the earliest matching branch.
     */
    fun onLinkClicked(url: String){

        if(url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        {
            // Reopens this activity in a new task, passing a fixed decoded type value and the part
            // of the link after the marker as extras, so onCreate reads them back.
            val intent = Intent(this@ArticleActivity, ArticleActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                url.substringAfter(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }else if(url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))){
            // Opens only the remainder of the link after the marker, not the whole link.
            startActivity(Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                Uri.parse(url.substringAfter(StringDecoder.decode(byteArrayOf(), byteArrayOf())))))

        }else if(url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))){
            // Asks before downloading. The message is the substringBetween result, which is blank
            // when either marker is absent from the link.
            MessageDialog.build()
                .setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setMessage("" + substringBetween(url,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                .setOkButton(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setCancelButton(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setOkTextInfo(TextInfo().setFontColor(getColor(
                    AppResourceIds.Color.colorPrimary)).setBold(true))
                .setButtonOrientation(LinearLayout.VERTICAL)
                .setTitleIcon(AppResourceIds.Drawable.app_icon)
                .setOkButton{
                        // The OK action builds a DownModel from three pieces of the link. The
                        // third piece comes from a network lookup only when the extracted share
                        // part contains a further decoded marker.
                        dialog, v ->


                    if(substringBetween(url,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))){
                        // The share-link lookup runs on the IO dispatcher so the network call
                        // stays off the main thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            var shareUrl=substringBetween(url,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            var directUrl= LanzouUtils.extractDirectUrl(shareUrl)

                            // A failed lookup yields null, which becomes an empty string, so
                            // DownModel still receives a non-null third value.
                            if (directUrl==null){
                                directUrl=""
                            }
                            val downModel: DownModel = DownModel(
                                substringBetween(url,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                                url.substringAfter(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                                directUrl.trim()
                            )

                           println(downModel)
                                // Passes 3 as the download type, the same value used in the branch
                                // without a lookup.
                                DownUtils.handleDownloadType(this@ArticleActivity, 3, downModel)





                        }
                    }else{
                        // Without the marker, the third field is cut straight from the link with
                        // substringBetween, and no lookup is made.
                        val downModel: DownModel = DownModel(
                            substringBetween(url,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                            url.substringAfter(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                            substringBetween(url,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                        )

                        DownUtils.handleDownloadType(this@ArticleActivity, 3, downModel)
                    }

                    false
                }
                .setCancelButton{
                        // The cancel action opens the extracted segment of the link in a browser
                        // instead of downloading it.
                        dialog, v ->

                    openUrlInBrowser(substringBetween(url,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    false
                }
                .show(this@ArticleActivity)
        }


        else{
            // Any link matching no marker is opened whole with an intent built from a decoded
            // action.
            startActivity(Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url)))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string. When the type equals neither decoded value, no
        // content is set and the screen stays blank.
        val type=intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?:""
        if(type==StringDecoder.decode(byteArrayOf(), byteArrayOf())){
            // The web view variant makes the status bar and navigation bar transparent. Unlike the
            // Markdown variant, it does not fit system windows.
            ImmersionBar.with(this)
               
                .transparentStatusBar()
                .navigationBarEnable(true)

                .navigationBarColor(android.R.color.transparent)
                .init()
            // A missing URL extra becomes an empty string, which is passed to loadUrl as it is.
            val url=intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?:""
            setContent {
                WebViewContainer(url = url)
            }

        } else if(type==StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
           //Markdown
            ImmersionBar.with(this)

                .transparentStatusBar()
                .navigationBarEnable(true)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)

                .navigationBarColor(android.R.color.transparent)
                .init()
            val url=intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?:""
            try {
                // The request is asynchronous. onCreate returns at once, and the content appears
                // only when the response callback runs.
                Fuel.get(url)
                    .response{
                            request, response, result ->
                        when(result)
                        {
                            is Result.Success->
                            {
                                // The response bytes are decoded as UTF-8, whatever charset the
                                // server declares.
                                var markdownText=result.value.toString(charset = Charsets.UTF_8)
                                // runOnUiThread makes sure setContent runs on the main thread,
                                // whichever thread delivers the callback.
                                runOnUiThread {

                                    setContent {



                                        MarkdownContent(markdownText = markdownText)
                                    }
                                }
                            }
                            is Result.Failure->{
                                // A network or HTTP failure only shows a toast, and no content is
                                // set.
                                runOnUiThread { ToastHelper.showFailure(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
                            }
                        }
                    }
            } catch (e: Exception) {
                // This catch covers only exceptions thrown while building or starting the request.
                // Request failures arrive as Result.Failure.
                ToastHelper.showFailure(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

        }
    }





    /**
     * The new-task flag lets this call start the viewer the same way as the other intents in this
     * file.
     */
    fun openUrlInBrowser(url: String) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url))
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
    /**
     * Returns the text after the first start up to the next end, or an empty string when either
     * marker is missing anywhere. For example, "a[x]b" with "[" and "]" gives "x". For "]a[x",
     * both markers are present, but no end follows the start, so substringBefore keeps the whole
     * remainder "x".
     */
    fun substringBetween(text: String, start: String, end: String): String {
        return if (text.contains(start) && text.contains(end)) {
            text.substringAfter(start).substringBefore(end)
        } else {
            ""
        }
    }
}
