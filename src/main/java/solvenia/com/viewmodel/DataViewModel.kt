/*
 * Fetches JSON over HTTP with Fuel when loadData is called, parses it with Gson into a
 * DataResponse and publishes it to observers through the data LiveData.
 */
package solvenia.com.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.kittinunf.fuel.Fuel
import com.google.gson.Gson
import kotlinx.coroutines.launch
import javax.inject.Inject
import solvenia.com.model.DataResponse

class DataViewModel @Inject constructor() : ViewModel() {
    private val mutableData = MutableLiveData<DataResponse>()

    /**
     * Read-only view of mutableData, so only this class posts values.
     */
    val data: LiveData<DataResponse> = mutableData

    fun loadData() {
        viewModelScope.launch {
            // Success posts the parsed body and any failure posts null, so observers must treat
            // null as a failed load.
            Fuel.get("https://api.example/data").responseString { _, _, result ->
                result.fold(
                    success = { json ->
                        mutableData.postValue(Gson().fromJson(json, DataResponse::class.java))
                    },
                    failure = {
                        mutableData.postValue(null)
                    }
                )
            }
        }
    }
}
