package solvenia.com.view

import unnamed.d40
import unnamed.StringDecoder
import unnamed.AppResourceIds
import solvenia.com.model.AppModel

class ModelListCollector(
    private val activity: AppActivity,
    private val model: AppModel
) : d40<List<AppModel>> {
    override suspend fun emit(value: List<AppModel>) {
        onListUpdated(value)
    }

    // Highlights the star icon when the current app is contained in the emitted list
    private fun onListUpdated(list: List<AppModel>) {
        activity.setAppList(list)
        println(list.toString())
        if (list.isNotEmpty()) {
            if (list.stream().noneMatch { s -> s.nameAll == model.nameAll }) return
            val s = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            println(s)
            activity.isSelected = true
            activity.setImageTint(activity.actionbarBinding.titleIcon, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity.actionbarBinding.titleIcon.setImageResource(AppResourceIds.Drawable2.starm)
        }
    }
}
