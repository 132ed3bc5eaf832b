/*
 * Persists user settings in a Preferences DataStore reached through context.dataStore. Each
 * setting is exposed as a Flow that maps every new snapshot of the store to one typed value with a
 * fallback, and has a suspend save function that writes that value in an edit transaction. The
 * collected list is stored as one JSON string through Gson and rebuilt as AppModel objects on each
 * read.
 */
package solvenia.com.data

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.StringDecoder
import unnamed.dataStore
import solvenia.com.model.AppModel

class SettingsDataStore(private val context: Context) {

    companion object {

        /**
         * Keys are built once, from decoded names; changing a decoded name makes values saved
         * under the old name unreadable, because DataStore matches entries by key name and type.
         */
        val collectListKey = stringPreferencesKey(StringDecoder.decode(byteArrayOf(106, -92, -105, -55, 122, -92, -98, -50, 99, -106, -110), byteArrayOf(17, -52, -29, -117)))
        val taskAnswerKey = stringPreferencesKey(StringDecoder.decode(byteArrayOf(-74, 23, 45, -83, -43, 58, 52, -67, -77, 16, 55, -101, -82), byteArrayOf(-36, 101, 88, -47)))
        val downloadMethodKey = stringPreferencesKey(StringDecoder.decode(byteArrayOf(42, 21, 72, 1, 17, -51, 102, 123, 24, 31, 80, 51, 0), byteArrayOf(104, 96, 37, 114)))
        val downloadPathKey = stringPreferencesKey(StringDecoder.decode(byteArrayOf(-25, 57, 66, 97, -18, 30, -8, -121, -25, 45, 80, 125, -23, 16, -3, -98), byteArrayOf(-124, 92, 55, 4)))
        val autoNextKey = booleanPreferencesKey(StringDecoder.decode(byteArrayOf(107, -4, -16, -1, 114, -22, -15, -11, 107, -1, -32, -29), byteArrayOf(30, -100, -108, -112)))
        val autoSkipKey = booleanPreferencesKey(StringDecoder.decode(byteArrayOf(51, 92, 84, -117, 3, -83, -47, -48, 41, 71, 37, -100), byteArrayOf(94, 41, 112, -1)))
        val showImageKey = booleanPreferencesKey(StringDecoder.decode(byteArrayOf(-17, 125, -88, -5, -29, 104, -15, 91, 117, 97, -40, -117), byteArrayOf(-102, 7, -51, -110)))
        val multiThreadKey = booleanPreferencesKey(StringDecoder.decode(byteArrayOf(16, 10, 111, -40, 75, 45, -7, 96, -34, -90, 23, 39), byteArrayOf(125, -113, 14, -80)))
        @JvmField
        val unusedTextM = StringDecoder.decode(byteArrayOf(78, 34, -79, -98, -101, -13, 56, -10), byteArrayOf(-62, 86, -48, -17))
        @JvmField
        val unusedTextL = StringDecoder.decode(byteArrayOf(-111, -3, -2, 12), byteArrayOf(-11, -83, -101, 121))
    }


    /**
     * Built at construction through getBooleanSetting, so each flow falls back to false until its
     * key has been saved.
     */
    val showImageFlow: Flow<Boolean> = getBooleanSetting(showImageKey, false)
    val autoNextFlow: Flow<Boolean> = getBooleanSetting(autoNextKey, false)
    val autoSkipFlow: Flow<Boolean> = getBooleanSetting(autoSkipKey, false)

    private val gson = Gson()

    /**
     * Re-emits on every store change, not only when this key changes; a missing entry, or stored
     * JSON "null" (which Gson parses to null), yields an empty list.
     */
    private val collectListFlow: Flow<List<AppModel>> = context.dataStore.data.map { preferences ->
        val json = preferences[collectListKey]
        val list: List<AppModel>? = if (json != null) {
            // The anonymous TypeToken subclass keeps the generic List<AppModel> type at runtime,
            // so Gson builds AppModel elements rather than generic maps.
            gson.fromJson(json, object : TypeToken<List<AppModel>>() {}.type)
        } else {
            null
        }
        list ?: emptyList()
    }

    /**
     * A missing answer reads as "", so collectors never see null.
     */
    private val taskAnswerFlow: Flow<String> = context.dataStore.data.map { preferences ->
        preferences[taskAnswerKey] ?: ""
    }

    /**
     * When no method has been saved, the fallback comes from decoding empty byte arrays.
     */
    private val downloadMethodFlow: Flow<String> = context.dataStore.data.map { preferences ->
        preferences[downloadMethodKey] ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val downloadPathFlow: Flow<String> = context.dataStore.data.map { preferences ->
        preferences[downloadPathKey] ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Returns a new flow on each call; a collector gets the current value first and then one value
     * per store update.
     */
    fun getBooleanSetting(key: Preferences.Key<Boolean>, default: Boolean): Flow<Boolean> {
        return context.dataStore.data.map { preferences ->
            preferences[key] ?: default
        }
    }

    /**
     * edit performs an atomic read-modify-write and suspends until the change is persisted; the
     * flows above then emit the new value.
     */
    suspend fun saveBooleanSetting(key: Preferences.Key<Boolean>, value: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[key] = value
        }
    }

    val collectList: Flow<List<AppModel>>
        get() = collectListFlow

    /**
     * Serializes the whole list and replaces the stored string, so saving an empty list stores
     * "[]", which reads back as an empty list.
     */
    suspend fun saveCollectList(list: List<AppModel>) {
        context.dataStore.edit { preferences ->
            preferences[collectListKey] = gson.toJson(list)
        }
    }

    val taskAnswer: Flow<String>
        get() = taskAnswerFlow

    suspend fun saveTaskAnswer(answer: String) {
        context.dataStore.edit { preferences ->
            preferences[taskAnswerKey] = answer
        }
    }

    val downloadMethod: Flow<String>
        get() = downloadMethodFlow

    suspend fun saveDownloadMethod(method: String) {
        context.dataStore.edit { preferences ->
            preferences[downloadMethodKey] = method
        }
    }

    val downloadPath: Flow<String>
        get() = downloadPathFlow

    suspend fun saveDownloadPath(path: String) {
        context.dataStore.edit { preferences ->
            preferences[downloadPathKey] = path
        }
    }
}
