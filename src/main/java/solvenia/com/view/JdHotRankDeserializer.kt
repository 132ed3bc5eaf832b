/*
 * Gson-backed Fuel deserializer that turns a response body into a JDResponse, using the generic
 * type captured by JdHotRankResponseType.
 */
package solvenia.com.view

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.Reader
import solvenia.com.hdk.hotrank.JDResponse

class JdHotRankDeserializer(private val gson: Gson) : ResponseDeserializable<JDResponse> {

    override fun deserialize(reader: Reader): JDResponse? = gson.fromJson(
        reader,
        JdHotRankResponseType().type
    )
}
