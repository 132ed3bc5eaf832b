/*
 * Immutable category entry: name, url string, top flag, and downtype integer.
 */
package solvenia.com.model

data class CategoryModel(val name: String, val url: String, val top: Boolean, val downtype: Int)
