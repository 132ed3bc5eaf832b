/*
 * Fuel deserializer that parses a response body into a List of TBProduct with Gson, using the list
 * type token.
 */
package solvenia.com.view

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.Reader
import solvenia.com.hdk.hotrank.TBProduct

class TbProductListDeserializer(private val gson: Gson) : ResponseDeserializable<List<TBProduct>> {
    override fun deserialize(reader: Reader): List<TBProduct>? = gson.fromJson(reader, TbProductListType().type)
}
