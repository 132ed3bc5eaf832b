/*
 * Lets Fuel turn a response body into an AppResponse by handing the reader to the given Gson;
 * sendRefreshDataRequest creates a new instance for each request.
 */
package solvenia.com.view

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.Reader

import solvenia.com.model.AppResponse

class AppResponseDeserializer(private val gson: Gson) : ResponseDeserializable<AppResponse> {
    override fun deserialize(reader: Reader): AppResponse? {
        val type = object : TypeToken<AppResponse>() {}.type
        return gson.fromJson(reader, type)
    }
}
