/*
 * Sets up the process when the app starts: installs multidex, stores the application context in a
 * static field, sends uncaught exceptions to handleCrash, and configures the dialog, download,
 * storage and image libraries before the superclass onCreate runs. handleCrash appends the stack
 * trace to a file, sends it out through LogcatRelay.broadcastLog, then ends the process. The class
 * also tracks a binding to the local DownloadService: initServiceConnection must run before
 * bindDownloadService, and the connection callbacks fill downloadService and isBound. A
 * DataViewModel and a ready flag are held for callers to set and read.
 */
package solvenia.com

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.os.IBinder
import android.util.Log
import androidx.multidex.MultiDex
import com.arialyy.aria.core.Aria
import com.facebook.drawee.backends.pipeline.Fresco
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.DialogX
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import java.io.FileWriter
import java.io.IOException
import unnamed.AppInitializer
import unnamed.FileUtils
import unnamed.IosDialogXStyle
import unnamed.NetworkCallback
import unnamed.ScreenMetrics
import unnamed.StringDecoder
import solvenia.com.service.DownloadService
import solvenia.com.view.PermissionsActivity
import solvenia.com.viewmodel.DataViewModel

@HiltAndroidApp
class App : Hilt_App() {
    /**
     * Filled only by onServiceConnected and cleared on disconnect, so it stays null until a
     * binding has completed.
     */
    private var downloadService: DownloadService? = null
    private var serviceConnection: ServiceConnection? = null
    /**
     * True from the connection callback until disconnect or unbindDownloadService, and it stops
     * unbindService from being called twice.
     */
    private var isBound: Boolean = false
    private var ready = false
    /**
     * lateinit, so getDataViewModel throws UninitializedPropertyAccessException if it is called
     * before setDataViewModel.
     */
    private lateinit var dataViewModel: DataViewModel
    private var defaultExceptionHandler: Thread.UncaughtExceptionHandler? = null

    companion object {
        /**
         * Assigned in onCreate, so getContext and LogcatRelay.broadcastLog throw
         * UninitializedPropertyAccessException if they are called before then.
         */
        private lateinit var appContext: Context
        fun getContext(): Context {
            return appContext
        }

        fun handleCrash(defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler?, t: Thread, th: Throwable) {
            try {
                // 将崩溃信息写入文件
                val crashLogPath: String = FileUtils.getExternalStoragePath() + "/crash.log"
                val file = File(crashLogPath)
                // Opened in append mode, so each crash adds its trace after earlier ones instead
                // of overwriting them.
                val fw = FileWriter(file, true)
                val errorMessage = Log.getStackTraceString(th)
                fw.write(errorMessage)
                fw.close()
            } catch (e: IOException) { // 发生异常,则不需要处理了.
                e.printStackTrace()
            }
            // The same trace is also broadcast so that receivers of LogcatRelay output see the
            // crash.
            val crashMessage = Log.getStackTraceString(th)
            LogcatRelay.broadcastLog(crashMessage)
            // 结束掉应用
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(1)
            // 由默认异常处理处理
            defaultUncaughtExceptionHandler?.uncaughtException(t, th)
        }
    }
    fun setDataViewModel(viewModel: DataViewModel) {
        dataViewModel = viewModel
    }

    fun getDataViewModel():     DataViewModel{
        return dataViewModel
    }
    /**
     * attachBaseContext runs before onCreate, so secondary dex files are installed before any
     * class in them is loaded.
     */
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        // Stored first so getContext works for the initializers below, for initScreenMetrics and
        // for handleCrash.
        appContext = this.getApplicationContext()
        // Captured before it is replaced so that the new handler can pass the crash on to the
        // previous one.
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        registerNetworkCallback()
        Thread.setDefaultUncaughtExceptionHandler { t, th ->
            handleCrash(
                defaultUncaughtExceptionHandler,
                t,
                th
            )
        }
        initServiceConnection()
        DialogX.init(this)
        DialogX.globalStyle = IosDialogXStyle()
        Aria.init(this)
        AppInitializer.registerComponents(this)
        //初始化MMKV
        MMKV.initialize(this)
        //初始化Fresco
        Fresco.initialize(this)
        //初始化屏幕参数
        initScreenMetrics()
        Aria.get(this).getDownloadConfig().setUseBlock(true) //启用分块
        Aria.get(this).getDownloadConfig().setConvertSpeed(true) //转换单位
        Aria.get(this).getDownloadConfig().setUseHeadRequest(true) //请求的第一步是HEAD请求
        Aria.get(this).getDownloadConfig().setMaxSpeed(0) //速度控制
        Aria.get(this).getDownloadConfig().setMaxTaskNum(6) //最大下载数
        super.onCreate()
        dataViewModel.loadData()
        if (!XXPermissions.isGranted(this, *arrayOfNulls<String>(2))) {
            val intent = Intent(this, PermissionsActivity::class.java)
            // The caller is the Application, not an Activity, so starting an activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * Copies display metrics into ScreenMetrics; the dp values go through getContext, so this must
     * run after appContext is set.
     */
    fun initScreenMetrics() {
        val displayMetrics = resources.displayMetrics
        ScreenMetrics.density = displayMetrics.density
        ScreenMetrics.densityDpi = displayMetrics.densityDpi
        ScreenMetrics.screenWidth = displayMetrics.widthPixels
        ScreenMetrics.screenHeight = displayMetrics.heightPixels
        ScreenMetrics.screenWidthDp = ScreenMetrics.convertToDp(getContext(), displayMetrics.widthPixels)
        ScreenMetrics.screenHeightDp = ScreenMetrics.convertToDp(getContext(), displayMetrics.heightPixels)
    }

    /**
     * Only builds the callback. bindDownloadService asserts serviceConnection is non-null, so this
     * has to run first.
     */
    fun initServiceConnection() {
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                // Works only if DownloadService returns its LocalBinder from onBind; any other
                // binder throws ClassCastException.
                val binder = service as DownloadService.LocalBinder
                downloadService = binder.getService()
                isBound = true
            }

            // Android calls this only when the service's process is lost, not on unbindService, so
            // unbindDownloadService clears isBound itself.
            override fun onServiceDisconnected(className: ComponentName) {
                downloadService = null
                isBound = false
            }
        }
    }

    fun bindDownloadService() {
        val intent = Intent(this, DownloadService::class.java)
        // The connection arrives asynchronously, so getDownloadService returns null until
        // onServiceConnected has run.
        bindService(intent, serviceConnection!!, BIND_AUTO_CREATE)
    }

    fun unbindDownloadService() {
        if (isBound) {
            unbindService(serviceConnection!!)
            isBound = false
        }
    }

    fun getDownloadService(): DownloadService? {
        return downloadService
    }

    fun isReady(): Boolean {
        return ready
    }

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    fun isBound(): Boolean {
        return isBound
    }

    fun registerNetworkCallback() {
        // The service name is decoded at runtime; the safe cast gives null for any other kind of
        // service, and registration is then skipped.
        val connectivityManager = getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? ConnectivityManager
        if (connectivityManager != null) {
            val networkCallback = NetworkCallback()
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        }
    }

    fun debugPrintList() {
        val list = listOf(1, 2, 3)
        println(list[5]) // 抛出异常
    }
}
