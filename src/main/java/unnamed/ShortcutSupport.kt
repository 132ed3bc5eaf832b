package unnamed

/** Called before CollectActivity builds its shortcut; the platform's ShortcutManager needs no preparation. */
object ShortcutSupport {
    fun prepare() {}
}
