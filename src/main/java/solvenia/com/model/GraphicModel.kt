/*
 * Holds four immutable strings: title, content, img and url, compared by value.
 */
package solvenia.com.model

data class GraphicModel(val title:String,val content:String,val img:String,val url:String)
