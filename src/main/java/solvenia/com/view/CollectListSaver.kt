/*
 * Writes its given app-model list to the activity's settings data store from a coroutine.
 */
package solvenia.com.view

import solvenia.com.model.AppModel

internal class CollectListSaver(
    private val activity: AppActivity,
    private val list: List<AppModel>
) {
    suspend fun save() {
        activity.settingsDataStore.saveCollectList(list)
    }
}
