package unnamed

import solvenia.com.App

// Written from its caller (DownUtils): the names of the files already handed to the downloader, kept across starts.
object DownloadRecords {
    private val records get() = App.getContext().getSharedPreferences("download_records", 0)

    fun exists(name: String): Boolean = records.contains(name)

    fun record(name: String) = records.edit().putBoolean(name, true).apply()
}
