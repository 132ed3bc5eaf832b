/*
 * Turns a Fuel response body into a TBSearchResponse with the given Gson, using
 * TBSearchResponseType for the target type.
 */
package solvenia.com.view

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import solvenia.com.hdk.search.TBSearchResponse
import java.io.Reader

internal class TbSearchDeserializer(private val gson: Gson): ResponseDeserializable<TBSearchResponse> {
    override fun deserialize(reader: Reader): TBSearchResponse? {
        return gson.fromJson(reader, TBSearchResponseType().type)
    }
}
