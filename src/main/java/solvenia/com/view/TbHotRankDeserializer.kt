package solvenia.com.view

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import solvenia.com.hdk.hotrank.TBResponse
import java.io.Reader

class TbHotRankDeserializer(private val gson: Gson) : ResponseDeserializable<TBResponse> {

    /**
     * Deserialize a [Reader] into an instance of [TBResponse]
     *
     * @param reader [Reader]
     *
     * @return [TBResponse]?
     */
    override fun deserialize(reader: Reader): TBResponse? {
        return gson.fromJson(
            reader,
            TbHotRankResponseType().type
        )
    }
}
