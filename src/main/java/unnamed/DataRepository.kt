package unnamed

import solvenia.com.App
import solvenia.com.model.DataResponse

/** The config for code outside the screens: the value DataViewModel has published. */
object DataRepository {
    fun getResponse(): DataResponse? = (App.getContext() as App).getDataViewModel().data.value
}
