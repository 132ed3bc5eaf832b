/*
 * Holds two integers and a message string; only data-class members, no logic.
 */
package solvenia.com.model

data class ResponseError(
    val zt:Int,
    val msg:String,
    val total:Int
)
