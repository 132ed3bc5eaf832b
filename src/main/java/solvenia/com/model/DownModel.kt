/*
 * Holds a name, icon and url, each optional and null by default.
 */
package solvenia.com.model

data class DownModel(
    val name:String?=null,
    val icon:String?=null,
    val url:String?=null,
)
