package unnamed

import android.content.Context
import android.content.pm.ShortcutInfo

/** The launcher-shortcut builder CollectActivity pins its page with. */
object ShortcutBuilders {
    fun builder(context: Context, id: String): ShortcutInfo.Builder = ShortcutInfo.Builder(context, id)
}
