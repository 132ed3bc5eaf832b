/*
 * Stores each app-model list emitted by a flow on the activity, then marks this model as selected
 * when the list holds an entry with the same full name.
 */
package solvenia.com.view

import kotlinx.coroutines.flow.FlowCollector
import unnamed.StringDecoder
import unnamed.AppResourceIds
import solvenia.com.model.AppModel

class ModelListCollector(
    private val activity: AppActivity,
    private val model: AppModel
) : FlowCollector<List<AppModel>> {
    override suspend fun emit(value: List<AppModel>) {
        onListUpdated(value)
    }

    // Highlights the star icon when the current app is contained in the emitted list
    private fun onListUpdated(list: List<AppModel>) {
        activity.appList = list
        println(list.toString())
        // An empty or non-matching list is still stored, but selection and icon are left
        // untouched.
        if (list.isNotEmpty()) {
            // Names are compared with ==, so two null names count as a match.
            if (list.stream().noneMatch { s -> s.nameAll == model.nameAll }) return
            val s = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            println(s)
            activity.selected = true
            activity.tintIcon(activity.actionbarBinding.titleIcon, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity.actionbarBinding.titleIcon.setImageResource(AppResourceIds.Drawable.starm)
        }
    }
}
