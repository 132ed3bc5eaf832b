package unnamed

/** The app facts that the share menu puts into its text (AppActivity.formatSoftwareInfo). */
class SoftwareInfo(private val title: String, private val version: String, private val developer: String, private val description: String) {
    fun title() = title
    fun version() = version
    fun developer() = developer
    fun description() = description
}
