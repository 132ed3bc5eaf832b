package solvenia.com.view

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.Reader

class JdHotRankDeserializer(private val gson: Gson) : ResponseDeserializable<Any> {

    override fun deserialize(reader: Reader): Any? = gson.fromJson(
        reader,
        JdHotRankResponseType().type
    )
}
