/*
 * Observer callback that sets Aria's download thread count to 12 for true and to 3 for false.
 */
package solvenia.com.view

import com.arialyy.aria.core.Aria

internal class ThreadNumListener(private val activity: MainActivity) : (Any?) -> Unit {
    fun updateThreadCount(enabled: Boolean?) {
        if (enabled!!) {
            Aria.get(activity).downloadConfig.setThreadNum(12)
        } else {
            Aria.get(activity).downloadConfig.setThreadNum(3)
        }
    }
    /**
     * The value must be a Boolean, and null fails at the non-null check.
     */
    override operator fun invoke(value: Any?) : Unit = updateThreadCount(value as Boolean?)
}
