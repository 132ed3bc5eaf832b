package solvenia.com.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

// Written from its caller (App): a bound service whose binder hands the service back.
class DownloadService : Service() {
    inner class LocalBinder : Binder() {
        fun getService(): DownloadService = this@DownloadService
    }

    override fun onBind(intent: Intent): IBinder = LocalBinder()
}
