// Stand-in for compose-markdown's MarkdownText (library not served): the markdown is rendered by Markwon into
// a TextView shown through AndroidView; a click on a link goes to onLinkClicked (without one, to the browser).
package dev.jeziellago.compose.markdowntext

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.LinkResolverDef
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration

@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    linkColor: Color = Color.Unspecified,
    isTextSelectable: Boolean = false,
    onLinkClicked: ((String) -> Unit)? = null
) {
    val context = LocalContext.current
    val onLink = rememberUpdatedState(onLinkClicked)
    val markwon = remember(context) {
        // Markwon gets no plugin here but the link resolver, so tables, strikethrough and images
        // are not drawn in this stub, unlike the library's MarkdownText, which adds Markwon
        // plugins for them.
        Markwon.builder(context).usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                builder.linkResolver { view, link ->
                    onLink.value?.invoke(link) ?: LinkResolverDef().resolve(view, link)
                }
            }
        }).build()
    }
    AndroidView(
        factory = { TextView(it) },
        modifier = modifier,
        update = { textView ->
            if (fontSize.isSp) textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.value)
            if (linkColor != Color.Unspecified) textView.setLinkTextColor(linkColor.toArgb())
            textView.setTextIsSelectable(isTextSelectable)
            markwon.setMarkdown(textView, markdown)
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    )
}
