/*
 * Immutable response holding an int zt, an info string, and an unparsed Gson JSON tree.
 */
package solvenia.com.model

import com.google.gson.JsonElement

data class AppResponse(val zt:Int,val info:String,val text: JsonElement)
