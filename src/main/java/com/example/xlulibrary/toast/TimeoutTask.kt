/*
 * Timer task that asks the toast to hide once its delay elapses.
 */
package com.example.xlulibrary.toast

import java.util.TimerTask

class TimeoutTask(private val toast: WindowsMangerToast) : TimerTask() {

    override fun run() {
        toast.onTimeout()
    }
}
