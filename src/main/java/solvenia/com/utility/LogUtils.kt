package solvenia.com.utility

import android.util.Log

object LogUtils {
    fun log(message: String) = Log.d("LogUtils", message)
}
