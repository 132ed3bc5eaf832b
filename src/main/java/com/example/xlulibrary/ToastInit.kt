/*
 * An androidx.startup initializer that, at app start, hands the Application to AppState and
 * registers AppState's activity lifecycle callbacks on it; it needs no other initializer to run
 * first.
 */
package com.example.xlulibrary

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import unnamed.AppState

class ToastInit : Initializer<Unit> {

    private val tag = ToastInit::class.java.simpleName

    private fun setup(context: Context) {
        with(AppState) {
            // The cast throws if the context passed in is not an Application.
            setApplication(context as Application)
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            Log.d(tag, "startup-init")
        }
    }

    override fun create(context: Context) {
        setup(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
