package unnamed

import android.content.Context
import com.example.xlulibrary.ToastInit

/** Runs the app's androidx.startup initializers (the toast library's ToastInit). */
object AppInitializer {
    @JvmStatic
    fun registerComponents(context: Context) {
        androidx.startup.AppInitializer.getInstance(context).initializeComponent(ToastInit::class.java)
    }
}
