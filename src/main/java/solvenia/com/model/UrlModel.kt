/*
 * Pairs a display name with a url string; UpdateModel uses it for its button field.
 */
package solvenia.com.model

data class UrlModel(val name: String, val url: String)
