package unnamed

/** The display form of an app's time text. The tree holds no date patterns for it, so the text is shown as given. */
object TimeFormatter {
    fun format(time: String): String = time
}
