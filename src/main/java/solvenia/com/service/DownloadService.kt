package solvenia.com.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/** The service App binds for downloads; its binder hands the running service back. */
class DownloadService : Service() {
    private val binder = LocalBinder()

    inner class LocalBinder : Binder() {
        fun getService(): DownloadService = this@DownloadService
    }

    override fun onBind(intent: Intent): IBinder = binder
}
