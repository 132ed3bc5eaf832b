/*
 * Fuel deserializer that parses a response body into a List of JDProduct with Gson, using the list
 * type token.
 */
package solvenia.com.view

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.Reader
import solvenia.com.hdk.hotrank.JDProduct

class JdProductListDeserializer(private val gson: Gson) : ResponseDeserializable<List<JDProduct>> {
    override fun deserialize(reader: Reader): List<JDProduct>? = gson.fromJson(reader, JdProductListType().type)
}
